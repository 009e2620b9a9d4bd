/*
 * Converts three boolean switches of a splash style control to and from JSON. Reading uses
 * optBoolean, which gives false for a missing key and, in org.json, also accepts the strings
 * "true" and "false". Writing adds a flag only when it is true, so false flags leave no entry in
 * the object.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readSplashStyleControl((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeSplashStyleControl((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }

    private static void readSplashStyleControl(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        // A null object leaves all three flags at their current values.
        if (jSONObject == null) {
            return;
        }
        // A missing key or a non-boolean value such as 1 reads as false.
        splashStyleControl.disableShake = jSONObject.optBoolean(Decoder.decode(new byte[]{}, 223));
        splashStyleControl.disableRotate = jSONObject.optBoolean(Decoder.decode(new byte[]{}, 159));
        splashStyleControl.disableSlide = jSONObject.optBoolean(Decoder.decode(new byte[]{}, 48));
    }

    private static JSONObject writeSplashStyleControl(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true values are written. A reader that falls back to false for missing keys
        // therefore sees false flags as false.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 73), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 143), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 186), splashStyleControl.disableSlide);
        }
        return jSONObject;
    }
}
