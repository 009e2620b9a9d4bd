/*
 * Converts an AdInfo.AdDrawInfo model to and from org.json. parseJson and toJson cast the generic
 * JsonModel and hand it to private static helpers. Those helpers map a sound-type int and a nested
 * live-type object.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException unless the model really is an AdInfo.AdDrawInfo.
        readAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, jsonObject);
    }

    private static void readAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched.
        if (jSONObject != null) {
            adDrawInfo.videoSoundType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 227));
            // liveTypeInfo is replaced with a fresh instance on every read, so nothing from an
            // earlier parse survives. The nested object is passed to that instance's own
            // parseJson, and it is null when the key is absent.
            adDrawInfo.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
            adDrawInfo.liveTypeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 226)));
        }
    }

    private static JSONObject writeAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero sound type is not written. Reading an absent key gives optInt's default of 0, so
        // the value still round-trips.
        if (adDrawInfo.videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 191), adDrawInfo.videoSoundType);
        }
        JsonUtils.putObject(jsonObject, StringDecoder.decode(new byte[]{}, 255), adDrawInfo.liveTypeInfo);
        return jsonObject;
    }
}
