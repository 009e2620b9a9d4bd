package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge2.ExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewRectJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ExtraInfo) jsonModel, jSONObject);
    }

    /**
     * Returns early on null and keeps the previous values.
     */
    private static void readFields(ExtraInfo extraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble falls back to NaN, not 0, when the key is missing or not numeric, so an absent
        // x or y leaves NaN in the model.
        extraInfo.x = jSONObject.optDouble(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 230));
        extraInfo.y = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 171));
        // optInt gives 0 for a missing key and truncates a fractional number, so 12.7 becomes 12.
        extraInfo.width = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 60));
        extraInfo.height = jSONObject.optInt(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 214));
    }

    private static JSONObject writeFields(ExtraInfo extraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        double d = extraInfo.x;
        // Each coordinate and dimension is written only when it is nonzero, so a view at x = 0
        // gets no x key.
        if (d != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 255), d);
        }
        double d2 = extraInfo.y;
        if (d2 != 0.0d) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 133), d2);
        }
        int i = extraInfo.width;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 59), i);
        }
        int i2 = extraInfo.height;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), i2);
        }
        return jSONObject;
    }
}
