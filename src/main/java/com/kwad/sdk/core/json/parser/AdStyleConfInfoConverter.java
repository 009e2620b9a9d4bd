/*
 * Converts an AdInfo.AdStyleConfInfo to and from JSON, including its nested AdShowVideoH5Info and
 * NativeAdInfo models. Reading assigns every field and creates fresh nested instances that parse
 * their own sub-objects. Writing emits most primitives only when they are non-zero or true, but
 * always writes the three int fields that are read with explicit non-zero fallbacks, and always
 * writes both nested models.
 */
package com.kwad.sdk.core.json.parser;

import com.stringshield.codec.secondary.AltStringDecoder;
import stringshield.runtime.codec.decoding.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStyleConfInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not an AdStyleConfInfo.
        readFromJson((AdInfo.AdStyleConfInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdInfo.AdStyleConfInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jsonObject) {
        // A null object leaves every field, including the nested models, as it was.
        if (jsonObject == null) {
            return;
        }
        // The fallback for a missing or non-numeric key is an Integer parsed from a decoded string
        // rather than 0. new Integer(String) throws NumberFormatException if that string is not a
        // valid int. The fallback is evaluated on every call, because arguments are computed
        // before optInt runs, even when the key is present.
        adStyleConfInfo.fullScreenSkipShowTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 227), new Integer(StringDecoder.decode(new byte[]{}, 209)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jsonObject.optInt(AltStringDecoder.decode(new byte[]{}, 121), new Integer(StringDecoder.decode(new byte[]{}, 205)).intValue());
        // optLong yields 0 for a missing key, which matches the write side leaving out zero
        // values.
        adStyleConfInfo.closeDelaySeconds = jsonObject.optLong(AltStringDecoder.decode(new byte[]{}, 138));
        adStyleConfInfo.playableCloseSeconds = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 62));
        adStyleConfInfo.rewardVideoInteractSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 174));
        // A new instance is created even when the sub-object is absent, so after reading this
        // field is never null. In that case optJSONObject returns null, and what parseJson does
        // with null is decided inside that class.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 195)));
        adStyleConfInfo.adPushSwitch = jsonObject.optBoolean(AltStringDecoder.decode(new byte[]{}, 51));
        adStyleConfInfo.adPushShowAfterTime = jsonObject.optInt(AltStringDecoder.decode(new byte[]{}, 58));
        // Follows the same fallback pattern as the first two fields, but the default string comes
        // from AltStringDecoder.
        adStyleConfInfo.adPushIntervalTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 222), new Integer(AltStringDecoder.decode(new byte[]{}, 40)).intValue());
        // Gets the same fresh-instance handling as adShowVideoH5Info, so this field is also
        // non-null after any read of a non-null object.
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 248)));
        adStyleConfInfo.useNativeForOuterLiveAd = jsonObject.optBoolean(AltStringDecoder.decode(new byte[]{}, 128));
        adStyleConfInfo.adPushDownloadJumpType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 37));
        adStyleConfInfo.actionBarType = jsonObject.optInt(AltStringDecoder.decode(new byte[]{}, 203));
        adStyleConfInfo.endCardType = jsonObject.optInt(AltStringDecoder.decode(new byte[]{}, 205));
        adStyleConfInfo.confirmCardType = jsonObject.optInt(AltStringDecoder.decode(new byte[]{}, 101));
        adStyleConfInfo.innerAdType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 43));
    }

    private static JSONObject writeToJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written unconditionally, unlike the zero-guarded fields below. A value of 0 must reach
        // the output; otherwise reading it back would give the non-zero fallback. Example:
        // fullScreenSkipShowTime 0 is written as 0 and read back as 0, not as the default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 167), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 17), adStyleConfInfo.rewardSkipConfirmSwitch);
        // A zero long is left out, and optLong restores it as 0 on read.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 10), adStyleConfInfo.playableCloseSeconds);
        }
        // false is left out because optBoolean returns false for a missing key.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 221), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        // The nested model goes straight to JsonUtils.putJsonModel with no null check here.
        JsonUtils.putJsonModel(jsonObject, AltStringDecoder.decode(new byte[]{}, 187), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 191), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 34), adStyleConfInfo.adPushShowAfterTime);
        }
        // Written even when 0, for the same round-trip reason as the first two int fields, since
        // this field also has a non-zero read fallback.
        JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 245), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putJsonModel(jsonObject, AltStringDecoder.decode(new byte[]{}, 199), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 233), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 26), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 214), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 101), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 162), adStyleConfInfo.innerAdType);
        }
        return jsonObject;
    }
}
