/*
 * Converts an AdSubItem model, a string key with an int value, to and from JSON for the
 * JsonConverter interface. Each override casts and calls a private static helper that reads or
 * writes both fields.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KeyValueInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.sdk.m.report.event.AdSubItem) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.m.report.event.AdSubItem) json, jSONObject);
    }

    private static void parseFields(com.kwad.sdk.m.report.event.AdSubItem keyValueInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        // optString returns an empty string for a missing key and the text "null" for a JSON null.
        // The check below folds the text "null" back to empty.
        keyValueInfo.key = jsonContainer.optString(Decoder.decode(new byte[0], 251));
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }
        keyValueInfo.value = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 47));
    }

    private static JSONObject writeFields(com.kwad.sdk.m.report.event.AdSubItem keyValueInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The key is written only if it is non-empty and the value only if it is nonzero, so an
        // item with value 0 carries just its key.
        if (!(keyValueInfo.key == null || keyValueInfo.key.equals(""))) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 86), keyValueInfo.key);
        }
        if (keyValueInfo.value != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 228), keyValueInfo.value);
        }
        return json;
    }
}
