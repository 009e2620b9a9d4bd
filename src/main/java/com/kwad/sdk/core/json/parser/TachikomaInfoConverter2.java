/*
 * Maps TKStatusModel to and from a JSONObject: two booleans, an int and a long. parseJson and
 * toJson cast the model and delegate to private static helpers. Reading uses optBoolean, optInt
 * and optLong, so absent or mismatched values become false or 0. Writing omits false booleans and
 * zero numbers, so only true flags and non-zero values appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TKStatusModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class TachikomaInfoConverter2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((TKStatusModel) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((TKStatusModel) model, jsonObject);
    }

    private static void readJson(TKStatusModel tkStatusModel, JSONObject jsonObject) {
        // A null source leaves every field unchanged.
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or the value is not a boolean or a
        // "true"/"false" string.
        tkStatusModel.isLoaded = jsonObject.optBoolean(StringDecrypter.decrypt(new byte[]{}, 254));
        tkStatusModel.isVisible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 180));
        tkStatusModel.showTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 90));
        tkStatusModel.loadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 26));
    }

    private static JSONObject writeJson(TKStatusModel tkStatusModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            // The method creates the object when given null and always returns the one it filled.
            jsonObject = new JSONObject();
        }
        // Only true is written, so a false flag and a missing key are the same after a round trip.
        if (tkStatusModel.isLoaded) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 36), tkStatusModel.isLoaded);
        }
        if (tkStatusModel.isVisible) {
            JsonUtils.putValue(jsonObject, StringDecrypter.decrypt(new byte[]{}, 134), tkStatusModel.isVisible);
        }
        if (tkStatusModel.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecrypter.decrypt(new byte[]{}, 111), tkStatusModel.showTime);
        }
        // loadTime is a long, so the check is against 0L. A value of 0 is dropped just like the
        // int showTime above.
        if (tkStatusModel.loadTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecrypter.decrypt(new byte[]{}, 207), tkStatusModel.loadTime);
        }
        return jsonObject;
    }
}
