/*
 * Converts AdInfo.NativeAdInfo to and from JSON by handing all the work to its nested shakeInfo
 * model. parseJson and toJson cast the generic model and forward it to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new NativeAdShakeInfo is attached before parsing, so any previous shakeInfo is
        // discarded. If the key is missing, null reaches its parseJson.
        AdInfo.NativeAdShakeInfo nativeAdShakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo = nativeAdShakeInfo;
        nativeAdShakeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 155)));
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        // With a null target a new JSONObject is created and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 90), nativeAdInfo.shakeInfo);
        return jsonObject;
    }
}
