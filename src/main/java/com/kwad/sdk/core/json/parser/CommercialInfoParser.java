/*
 * Converts a ValidationInfo model, which holds a parameter name and value as strings, to and from
 * org.json. The overridden parseJson and toJson cast the generic model and delegate to private
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.commercial.validation.ValidationInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readCommercialInfo((ValidationInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeCommercialInfo((ValidationInfo) jsonModel, jsonObject);
    }

    /**
     * Both fields are assigned only when a non-null object is given. Any value that reads as the
     * text null is mapped to "", so after a read neither field is null.
     */
    private static void readCommercialInfo(ValidationInfo validationInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            validationInfo.paramName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
            if (JSONObject.NULL.toString().equals(validationInfo.paramName)) {
                validationInfo.paramName = "";
            }
            validationInfo.paramValue = jSONObject.optString(StringCipher.decode(new byte[]{}, 191));
            if (JSONObject.NULL.toString().equals(validationInfo.paramValue)) {
                validationInfo.paramValue = "";
            }
        }
    }

    private static JSONObject writeCommercialInfo(ValidationInfo validationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty values are left out of the output. Because the reader turns a missing key
        // into "", a field that was null comes back as "" after a round trip.
        if (validationInfo.paramName != null && !validationInfo.paramName.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 174), validationInfo.paramName);
        }
        if (validationInfo.paramValue != null && !validationInfo.paramValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 227), validationInfo.paramValue);
        }
        return jsonObject;
    }
}
