/*
 * Converts a Backtrace model, a list of frames plus a frame count, to and from JSON. readBacktrace
 * walks a JSON array and builds one BackTraceElement per entry through that element's own
 * parseJson. writeBacktrace stores the list as is and adds the count only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decode.support.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.decode.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readBacktrace((com.kwad.sdk.crash.message.Backtrace) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeBacktrace((com.kwad.sdk.crash.message.Backtrace) jsonModel, json);
  }

  private static void readBacktrace(com.kwad.sdk.crash.message.Backtrace sdkAppInfo,
                                    JSONObject sdkAppInfoJson) {
    if (sdkAppInfoJson == null) {
      return;
    }
    // The list is replaced on every read, so a missing array leaves an empty list rather than
    // frames from an earlier parse.
    sdkAppInfo.mBacktraces = new ArrayList();
    JSONArray elementArray = sdkAppInfoJson
        .optJSONArray(TextDecoder.decode(new byte[]{}, 166));
    if (elementArray != null) {
      for (int i = 0; i < elementArray.length(); i++) {
        BackTraceElement backTraceElement = new BackTraceElement();
        // optJSONObject returns null for entries that are not objects; the element is still added
        // to the list.
        backTraceElement.parseJson(elementArray.optJSONObject(i));
        sdkAppInfo.mBacktraces.add(backTraceElement);
      }
    }
    sdkAppInfo.mFrame = sdkAppInfoJson.optInt(StringDecoder.decode(new byte[]{}, 164));
  }

  private static JSONObject writeBacktrace(com.kwad.sdk.crash.message.Backtrace sdkAppInfo,
                                           JSONObject toJson) {
    if (toJson == null) {
      toJson = new JSONObject();
    }
    // The list is written even when null or empty, unlike the count below, which is omitted at
    // zero.
    JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 227),
        sdkAppInfo.mBacktraces);
    if (sdkAppInfo.mFrame != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 165),
          sdkAppInfo.mFrame);
    }
    return toJson;
  }

}
