/*
 * Copies the three icon URL strings of an AdMatrixInfo.CycleAggregateInfo to and from a
 * JSONObject. parseJson and toJson only cast the generic model and hand it to the private static
 * readJson and writeJson, so passing any other JsonModel type throws ClassCastException. Reading
 * overwrites every field from the source, while writing leaves out any field that still holds its
 * default empty value.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class AdMatrixCycleAggregateConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((AdMatrixInfo.CycleAggregateInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((AdMatrixInfo.CycleAggregateInfo) model, jsonObject);
    }

    /**
     * A null source leaves the model untouched; otherwise each field is overwritten, and a missing
     * key gives an empty string from optString.
     */
    private static void readJson(AdMatrixInfo.CycleAggregateInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        object.cutIconUrl = jsonObject.optString(StringCipher.decode(new byte[]{}, 205));
        // optString returns the text null for a JSON null value, so this maps it to an empty
        // string; a real string equal to null is emptied the same way.
        if (JSONObject.NULL.toString().equals(object.cutIconUrl)) {
            object.cutIconUrl = "";
        }
        object.refreshIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(object.refreshIconUrl)) {
            object.refreshIconUrl = "";
        }
        object.convertIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(object.convertIconUrl)) {
            object.convertIconUrl = "";
        }
    }

    /**
     * Writes into the given object when one is passed, else into a fresh one, and returns
     * whichever object was used.
     */
    private static JSONObject writeJson(AdMatrixInfo.CycleAggregateInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty URLs are skipped, so the output has no key for them rather than an empty
        // value.
        if (object.cutIconUrl != null && !object.cutIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 242), object.cutIconUrl);
        }
        if (object.refreshIconUrl != null && !object.refreshIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), object.refreshIconUrl);
        }
        if (object.convertIconUrl != null && !object.convertIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 184), object.convertIconUrl);
        }
        return jsonObject;
    }
}
