/*
 * Maps the templateId string of a TachikomaTemplate to and from a JSONObject through the
 * JsonConverter interface. Both entry points cast the model to TachikomaTemplate and delegate to
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.core.Decoder;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseTemplateJson((TachikomaTemplate) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toTemplateJson((TachikomaTemplate) jsonModel, jSONObject);
  }

  private static void parseTemplateJson(
      final TachikomaTemplate tachikomaTemplate, final JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    tachikomaTemplate.templateId =
        jSONObject.optString(StringDecoder.decode(new byte[] {}, 101));
    // A JSON null arrives from optString as the text "null" and is stored as an empty id. A
    // missing key already yields an empty string.
    if (JSONObject.NULL.toString().equals(tachikomaTemplate.templateId)) {
      tachikomaTemplate.templateId = "";
    }
  }

  private static JSONObject toTemplateJson(
      final TachikomaTemplate tachikomaTemplate, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A null or empty id is not written, so the absent key parses back as an empty string.
    if (tachikomaTemplate.templateId != null && !tachikomaTemplate.templateId.equals("")) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 107),
          tachikomaTemplate.templateId);
    }
    return jSONObject;
  }
}
