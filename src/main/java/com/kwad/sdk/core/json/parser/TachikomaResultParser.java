/*
 * Converts StatusHandler.ErrorResult's status, error code and message to and from JSON. Reading
 * maps missing ints to 0 and a missing or JSON-null message to the empty string. Writing drops
 * zero ints and empty or null messages. Both directions share that convention, so an ErrorResult
 * with zero codes and an empty message writes an object with no keys.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.components.core.webview.tachikoma.bridge.StatusHandler.ErrorResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((ErrorResult) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((ErrorResult) jsonModel, jsonObject);
  }

  private static void readFields(ErrorResult errorResult, JSONObject jsonObject) {
    // Null input keeps the previous status, code and message.
    if (jsonObject == null) {
      return;
    }
    errorResult.status = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 162));
    errorResult.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 222));
    errorResult.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 205));
    // optString yields the text "null" for an explicit JSON null, which this check turns into "";
    // a message that is literally "null" is cleared too.
    if (JSONObject.NULL.toString().equals(errorResult.errorMsg)) {
      errorResult.errorMsg = "";
    }
  }

  private static JSONObject writeFields(ErrorResult errorResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (errorResult.status != 0) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 214), errorResult.status);
    }
    if (errorResult.errorCode != 0) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 108), errorResult.errorCode);
    }
    // Testing for null before equals means a null message is skipped rather than throwing
    // NullPointerException.
    if (errorResult.errorMsg != null && !errorResult.errorMsg.equals("")) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 78), errorResult.errorMsg);
    }
    return jsonObject;
  }
}
