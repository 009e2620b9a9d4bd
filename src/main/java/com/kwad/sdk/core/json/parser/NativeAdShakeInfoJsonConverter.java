/*
 * Converts AdInfo.NativeAdShakeInfo, which holds an acceleration integer and a shake switch, to
 * and from JSON. Both public methods cast the model and pass it to private static helpers that
 * keep no state, so one converter instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing key and coerces a numeric string or a double, for example
        // truncating 2.9 to 2.
        nativeAdShakeInfo.acceleration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 161));
        nativeAdShakeInfo.enableShake = jsonObject.optBoolean(StringCodec.decode(new byte[]{}, 89));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero and false are skipped on write, matching the read defaults. A model with
        // acceleration 0 and shake off therefore yields an empty object.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 113), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 106), nativeAdShakeInfo.enableShake);
        }
        return jsonObject;
    }
}
