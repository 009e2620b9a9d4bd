/*
 * Maps NativeAdExtraDataImpl's shake and rotate switches and its two live-display integers to and
 * from JSON. readFields pulls each value with the opt getters, so a missing or mistyped key yields
 * false or 0. writeFields adds a key only when its value differs from that default, which keeps
 * the output object sparse.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    /**
     * Each field is overwritten without a check, so a key absent from the source resets that field
     * instead of keeping its earlier value.
     */
    private static void readFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = jsonObject.optBoolean(StringCodec.decode(new byte[]{}, 252));
        nativeAdExtraDataImpl.enableRotate = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 29));
        nativeAdExtraDataImpl.showLiveStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 91));
        nativeAdExtraDataImpl.showLiveStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 101));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        // Passing null builds a new object. Otherwise keys are added into the caller's object, and
        // that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 12), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.enableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 211), nativeAdExtraDataImpl.enableRotate);
        }
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 147), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 88), nativeAdExtraDataImpl.showLiveStyle);
        }
        return jsonObject;
    }
}
