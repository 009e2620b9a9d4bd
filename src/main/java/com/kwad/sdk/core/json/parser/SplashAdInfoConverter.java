/*
 * Maps StatusInfo.SplashAdInfo to and from a JSONObject. It holds an int dailyShowCount and a
 * nested SplashStyleControl, which parses and serialises itself as a sub-object. Reading always
 * creates a new SplashStyleControl. Writing omits a zero count but always passes the nested model
 * to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class SplashAdInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((StatusInfo.SplashAdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((StatusInfo.SplashAdInfo) model, jSONObject);
    }

    private static void readJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        // A null source leaves both the count and the nested control as they were.
        if (jSONObject == null) {
            return;
        }
        splashAdInfo.dailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 39));
        // The nested control is replaced before parsing. optJSONObject gives it null when the key
        // is absent or not an object, yet splashStyleControl itself is never null after a read.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 46)));
    }

    private static JSONObject writeJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A count of 0, whether read from an absent key or set explicitly, is not written.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 225), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecrypter.decrypt(new byte[]{}, 216), splashAdInfo.splashStyleControl);
        return jSONObject;
    }
}
