/*
 * Maps a CommercialEvent's integer status and its three string fields to and from a JSONObject.
 * parseJson and toJson cast the generic model and delegate to the private static readJson and
 * writeJson, so the model must be a CommercialEvent. readJson overwrites every field from the
 * source, and writeJson adds only fields that differ from their defaults of 0 or an empty string.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class CommercialEventConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((CommercialEvent) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((CommercialEvent) model, jsonObject);
    }

    private static void readJson(CommercialEvent object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value can't be read as a number, which is
        // the same value writeJson treats as unset.
        object.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 121));
        object.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 253));
        // Turn the text null, which optString returns for a JSON null, into an empty string.
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.primaryExtra = jsonObject.optString(StringCipher.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(object.primaryExtra)) {
            object.primaryExtra = "";
        }
        object.secondaryExtra = jsonObject.optString(StringDecoder.decode(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(object.secondaryExtra)) {
            object.secondaryExtra = "";
        }
    }

    private static JSONObject writeJson(CommercialEvent object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is not written, so after a parse a missing status and a zero status look
        // the same.
        if (object.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 3), object.status);
        }
        if (object.url != null && !object.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 112), object.url);
        }
        if (object.primaryExtra != null && !object.primaryExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 232), object.primaryExtra);
        }
        // Same rule as url: a null or empty extra adds no key.
        if (object.secondaryExtra != null && !object.secondaryExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 56), object.secondaryExtra);
        }
        return jsonObject;
    }
}
