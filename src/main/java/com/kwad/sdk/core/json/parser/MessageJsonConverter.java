/*
 * Maps the message string of a TKParamsModel to and from a JSONObject. Both JsonConverter methods
 * cast the JsonModel to TKParamsModel and hand off to static helpers, so passing another model
 * type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.core.Decoder;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TKParamsModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MessageJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseMessageJson((TKParamsModel) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toMessageJson((TKParamsModel) jsonModel, jSONObject);
  }

  private static void parseMessageJson(
      final TKParamsModel tKParamsModel, final JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    tKParamsModel.message =
        jSONObject.optString(Decoder.decode(new byte[] {}, 204));
    // optString yields the text "null" for a JSON null value, so this check turns that case, and a
    // literal "null" string, into an empty message.
    if (JSONObject.NULL.toString().equals(tKParamsModel.message)) {
      tKParamsModel.message = "";
    }
  }

  private static JSONObject toMessageJson(final TKParamsModel tKParamsModel, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A null or empty message is left out, so parsing the result finds no key and stores an empty
    // string.
    if (tKParamsModel.message != null && !tKParamsModel.message.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 33),
          tKParamsModel.message);
    }
    return jSONObject;
  }
}
