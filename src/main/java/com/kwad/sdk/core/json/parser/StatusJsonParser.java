/*
 * Converts a JsPageLoadHandler.JsStatusResult, which holds an int status and a message string, to
 * and from a JSONObject. Both interface methods cast the model and delegate to private static
 * helpers. Parsing reads every field from the source, and building writes only the fields that
 * hold a value.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.secondary.decoder.util.SecondaryStringDecoder;

import com.strings.codec.primary.decoder.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class StatusJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel target, JSONObject json) {
    parseStatusFields((JsPageLoadHandler.JsStatusResult) target, json);
  }

  @Override
  public final JSONObject toJson(JsonModel target, JSONObject json) {
    return buildStatusJson((JsPageLoadHandler.JsStatusResult) target, json);
  }

  private static void parseStatusFields(JsPageLoadHandler.JsStatusResult json, JSONObject source) {
    // A null source leaves status and errorMsg unchanged.
    if (source == null) {
      return;
    }
    // optInt yields 0 for a key that is absent or cannot be read as a number.
    json.status = source.optInt(StringDecoder.decode(new byte[]{}, 227));
    json.errorMsg = source.optString(SecondaryStringDecoder.decode(new byte[]{}, 76));
    if (JSONObject.NULL.toString().equals(json.errorMsg)) {
      json.errorMsg = "";
    }
  }

  private static JSONObject buildStatusJson(JsPageLoadHandler.JsStatusResult data, JSONObject buildStatusJson) {
    JSONObject json = buildStatusJson;
    if (json == null) {
      json = new JSONObject();
    }
    // A status of 0 is not written and a null or empty message is skipped. So a result with status
    // 0 and no message yields an object with neither key.
    if (data.status != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), data.status);
    }
    if (data.errorMsg != null && !data.errorMsg.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 75), data.errorMsg);
    }
    return json;
  }
}
