/*
 * Converts the two switches of StatusInfo.NativeAdStyleControl, shake and rotate, to and from
 * JSON. parseJson fills the model from an object. toJson writes the switches into a supplied or
 * fresh object and returns it.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((StatusInfo.NativeAdStyleControl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((StatusInfo.NativeAdStyleControl) jsonModel, jsonObject);
    }

    private static void readFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key and also accepts the strings "true" and "false"
        // in any letter case.
        nativeAdStyleControl.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 123));
        nativeAdStyleControl.enableRotate = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 177));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only switches that are on are written. For example, enableShake true and enableRotate
        // false produce an object with one key.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 14), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 20), nativeAdStyleControl.enableRotate);
        }
        return jsonObject;
    }
}
