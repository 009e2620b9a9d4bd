/*
 * Converts a ValidationExtra model, a key-name and key-value pair of strings, to and from
 * org.json. parseJson and toJson cast the generic model and call the private static reader and
 * writer.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.commercial.validation.ValidationExtra;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialExtraParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readCommercialExtra((ValidationExtra) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeCommercialExtra((ValidationExtra) jsonModel, jsonObject);
    }

    private static void readCommercialExtra(ValidationExtra validationExtra, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString yields "" for a missing key. Any value that reads as the text null is then
            // stored as "" by the next check, so the field never holds that literal.
            validationExtra.keyName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 234));
            if (JSONObject.NULL.toString().equals(validationExtra.keyName)) {
                validationExtra.keyName = "";
            }
            validationExtra.keyValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 4));
            if (JSONObject.NULL.toString().equals(validationExtra.keyValue)) {
                validationExtra.keyValue = "";
            }
        }
    }

    private static JSONObject writeCommercialExtra(ValidationExtra validationExtra, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are both skipped when writing. Because the reader turns a missing
        // key into "", a field that was null comes back as "" after a round trip, not as null.
        if (validationExtra.keyName != null && !validationExtra.keyName.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 122), validationExtra.keyName);
        }
        if (validationExtra.keyValue != null && !validationExtra.keyValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 68), validationExtra.keyValue);
        }
        return jsonObject;
    }
}
