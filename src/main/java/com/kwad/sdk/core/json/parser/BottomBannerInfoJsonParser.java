package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BottomBannerInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    /**
     * Null input leaves the model untouched, and optInt yields 0 for a missing or non-integer key.
     */
    private static void readFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 84));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 147));
    }

    /**
     * Builds a new object only when none is supplied. Otherwise it adds keys to the caller's
     * object and returns that object.
     */
    private static JSONObject writeFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = bottomBannerInfo.bannerSizeType;
        // A value of 0 is not written, which matches the 0 that readFields assigns for a missing
        // key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 207), i);
        }
        int i2 = bottomBannerInfo.bannerAdType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 156), i2);
        }
        return jSONObject;
    }
}
