/*
 * Copies the coupon-activity settings between a JSONObject and an SdkConfigData.CouponActiveConfig
 * in both directions. parseJson reads three int fields and three text fields into the model, then
 * builds a TemplateConfig for each of two sub-objects and an ActivityInfo for a third, letting
 * each parse its own JSON. toJson writes the same fields back into a JSONObject, leaving out zeros
 * and empty text, and hands the three nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.text.codec.StringDecoder;

import strings.codec.text.decode.cipher.Decoder;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CouponActiveConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast runs before the null check, so a model of any other type throws
        // ClassCastException even when json is null; with a null json the model is left exactly as
        // it was.
        SdkConfigData.CouponActiveConfig couponActiveConfig = (SdkConfigData.CouponActiveConfig) model;
        if (json == null) {
            return;
        }

        // optInt gives 0 when the key is absent or not numeric, so a missing duration or threshold
        // reads as 0.
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(StringDecoder.decode(new byte[]{}, 209));
        couponActiveConfig.title = json.optString(StringDecoder.decode(new byte[]{}, 147));
        // A title that reads as the text "null" is stored as "", so the model never holds that
        // text. For example, {"title": null} ends with title equal to "".
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = json.optString(Decoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = json.optString(Decoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = json.optInt(StringDecoder.decode(new byte[]{}, 189));
        couponActiveConfig.videoSeconds = json.optInt(StringDecoder.decode(new byte[]{}, 187));

        // Each parse attaches a new TemplateConfig before parsing into it, so any earlier nested
        // data is replaced even when the key is missing and optJSONObject returns null.
        TemplateConfig couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig = couponOpenConfig;
        couponOpenConfig.parseJson(
                json.optJSONObject(Decoder.decode(new byte[]{}, 181)));

        TemplateConfig couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig = couponInfoConfig;
        couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 6)));

        ActivityInfo activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo = activityInfo;
        activityInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 167)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        SdkConfigData.CouponActiveConfig couponActiveConfig = (SdkConfigData.CouponActiveConfig) model;
        // When the caller passes an object, the fields are added to it and the same instance is
        // returned; only a null argument gets a new JSONObject.
        if (object == null) {
            object = new JSONObject();
        }

        // Zero is left out, which matches parseJson reading an absent key as 0; a stored 0 and a
        // missing key give the same JSON.
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 177), couponActiveConfig.popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        // Null and empty text are both skipped, matching the "" that parseJson stores for missing
        // or "null" text.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 96), couponActiveConfig.title);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (secondTitle != null && !secondTitle.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 83), couponActiveConfig.secondTitle);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (bottomTitle != null && !bottomTitle.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 187), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 73), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 189), couponActiveConfig.videoSeconds);
        }
        // Unlike the scalar fields, the three nested models are handed over with no null or empty
        // check here.
        JsonUtils.putJsonModel(object, StringDecoder.decode(new byte[]{}, 186), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(object, Decoder.decode(new byte[]{}, 85), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(object, Decoder.decode(new byte[]{}, 63), couponActiveConfig.activityInfo);
        return object;
    }

}
