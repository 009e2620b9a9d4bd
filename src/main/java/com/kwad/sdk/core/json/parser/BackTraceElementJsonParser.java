/*
 * Converts a crash back-trace frame model to and from a JSONObject: parseJson and toJson cast the
 * generic model to BackTraceElement and hand it to readElement or writeElement. Reading fills the
 * line, method, file, line-number, index and clustering fields, falling back to empty strings,
 * zero or false when a key is absent. Writing adds a key only when its field holds a non-default
 * value, so those defaults survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decode.support.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.decode.TextDecoder;

import org.json.JSONObject;

public final class BackTraceElementJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // Casting throws ClassCastException if the model is of another type; a null JSONObject leaves
    // the model untouched.
    readElement((com.kwad.sdk.crash.message.BackTraceElement) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeElement((com.kwad.sdk.crash.message.BackTraceElement) jsonModel, json);
  }

  private static void readElement(com.kwad.sdk.crash.message.BackTraceElement sdkAppInfo,
                                  JSONObject sdkAppInfoJson) {
    if (sdkAppInfoJson == null) {
      return;
    }
    // optString yields an empty string for a missing key, so mLine is never left null here.
    sdkAppInfo.mLine = sdkAppInfoJson
        .optString(TextDecoder.decode(new byte[]{}, 94));
    // A JSON null literal is stored as an empty string
    if (JSONObject.NULL.toString().equals(sdkAppInfo.mLine)) {
      sdkAppInfo.mLine = "";
    }
    sdkAppInfo.mMethodName = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 248));
    if (JSONObject.NULL.toString().equals(sdkAppInfo.mMethodName)) {
      sdkAppInfo.mMethodName = "";
    }
    sdkAppInfo.mFileName = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 55));
    if (JSONObject.NULL.toString().equals(sdkAppInfo.mFileName)) {
      sdkAppInfo.mFileName = "";
    }
    // Missing or non-numeric values read as 0 for mLineNumber and mIndex and as false for
    // mNeedClustering, matching what writeElement omits.
    sdkAppInfo.mLineNumber = sdkAppInfoJson
        .optLong(TextDecoder.decode(new byte[]{}, 225));
    sdkAppInfo.mIndex = sdkAppInfoJson
        .optInt(TextDecoder.decode(new byte[]{}, 66));
    sdkAppInfo.mNeedClustering = sdkAppInfoJson
        .optBoolean(StringDecoder.decode(new byte[]{}, 236));
  }

  private static JSONObject writeElement(com.kwad.sdk.crash.message.BackTraceElement sdkAppInfo,
                                         JSONObject toJson) {
    // A null target gets a fresh object; otherwise the caller's object is filled in place and
    // returned.
    if (toJson == null) {
      toJson = new JSONObject();
    }
    String line = sdkAppInfo.mLine;
    // Null and empty strings are skipped, since readElement turns an absent key back into an empty
    // string.
    if (line != null && !line.equals("")) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 132),
          sdkAppInfo.mLine);
    }
    String methodName = sdkAppInfo.mMethodName;
    if (methodName != null && !methodName.equals("")) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 81),
          sdkAppInfo.mMethodName);
    }
    String fileName = sdkAppInfo.mFileName;
    if (fileName != null && !fileName.equals("")) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 165),
          sdkAppInfo.mFileName);
    }
    if (sdkAppInfo.mLineNumber != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 4),
          sdkAppInfo.mLineNumber);
    }
    if (sdkAppInfo.mIndex != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 38),
          sdkAppInfo.mIndex);
    }
    if (sdkAppInfo.mNeedClustering) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 132),
          sdkAppInfo.mNeedClustering);
    }
    return toJson;
  }

}
