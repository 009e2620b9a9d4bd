/*
 * Converts ExtraTemplateData to and from JSON: a nested AdTemplate that parses and serializes
 * itself, plus two string fields. Reading always installs a new AdTemplate and changes a JSON null
 * string to "". Writing adds each string only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.stringshield.codec.secondary.AltStringDecoder;
import stringshield.runtime.codec.decoding.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge2.ExtraTemplateData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdTemplateWebConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not an ExtraTemplateData.
        readFromJson((ExtraTemplateData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((ExtraTemplateData) jsonModel, jsonObject);
    }

    private static void readFromJson(ExtraTemplateData extraTemplateData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Any earlier template is replaced by a new instance even when the key is missing, so
        // adTemplate is non-null after reading.
        extraTemplateData.adTemplate = new AdTemplate();
        extraTemplateData.adTemplate.parseJson(jsonObject.optJSONObject(AltStringDecoder.decode(new byte[]{}, 9)));
        extraTemplateData.pageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 127));
        // optString gives "null" for a JSON null value, and this check changes it to "". A literal
        // "null" URL string is emptied as well.
        if (JSONObject.NULL.toString().equals(extraTemplateData.pageUrl)) {
            extraTemplateData.pageUrl = "";
        }
        extraTemplateData.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(extraTemplateData.extra)) {
            extraTemplateData.extra = "";
        }
    }

    private static JSONObject writeToJson(ExtraTemplateData extraTemplateData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The template goes to putJsonModel with no null check in this method.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 108), extraTemplateData.adTemplate);
        // Skipping empty values keeps the round trip consistent, since a missing key reads back as
        // "".
        if (!(extraTemplateData.pageUrl == null || extraTemplateData.pageUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), extraTemplateData.pageUrl);
        }
        if (!(extraTemplateData.extra == null || extraTemplateData.extra.equals(""))) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 143), extraTemplateData.extra);
        }
        return jsonObject;
    }
}
