/*
 * Copies an ad's splash-screen settings between a JSON object and an AdInfo.AdSplashInfo model.
 * parseJson reads ints, strings, a boolean and a double, with decoded fallbacks for some ints, and
 * cleans string fields so a JSON null becomes an empty string. It then attaches a new CutRuleInfo
 * that parses its own sub-object. toJson hands off to buildJson, which writes back every field
 * except those at 0, false, 0.0 or an empty string, apart from a few always-written ones.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.codec.internal.impl.Decoder;
import com.strings.runtime.text.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        AdInfo.AdSplashInfo adSplashInfo = (AdInfo.AdSplashInfo) jsonModel;
        if (json != null) {
            // Each fallback is a decoded string passed to new Integer; it must parse as a decimal
            // integer or reading throws NumberFormatException.
            adSplashInfo.logoPosition = json.optInt(Decoder.decode(new byte[]{}, 148), new Integer(Decoder.decode(new byte[]{}, 152)).intValue());
            adSplashInfo.mute = json.optInt(StringDecoder.decode(new byte[]{}, 238), new Integer(Decoder.decode(new byte[]{}, 166)).intValue());
            adSplashInfo.skipType = json.optInt(StringDecoder.decode(new byte[]{}, 122));
            // optString gives "" for a missing key. If it yields the text "null" for a JSON null,
            // the check below turns it into "", so buildJson will not write it back.
            adSplashInfo.skipTips = json.optString(Decoder.decode(new byte[]{}, 34));
            if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
                adSplashInfo.skipTips = "";
            }
            adSplashInfo.speakerMuteIconUrl = json.optString(Decoder.decode(new byte[]{}, 211));
            if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
                adSplashInfo.speakerMuteIconUrl = "";
            }
            adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 64));
            if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
                adSplashInfo.speakerIconUrl = "";
            }
            adSplashInfo.imageDisplaySecond = json.optInt(Decoder.decode(new byte[]{}, 125), new Integer(StringDecoder.decode(new byte[]{}, 171)).intValue());
            adSplashInfo.videoDisplaySecond = json.optInt(StringDecoder.decode(new byte[]{}, 86), new Integer(Decoder.decode(new byte[]{}, 147)).intValue());
            adSplashInfo.countdownShow = json.optInt(Decoder.decode(new byte[]{}, 178));
            adSplashInfo.fullScreenClickSwitch = json.optInt(Decoder.decode(new byte[]{}, 127));
            adSplashInfo.skipButtonPosition = json.optInt(Decoder.decode(new byte[]{}, 59));
            adSplashInfo.splashShowClickButtonSwitch = json.optInt(Decoder.decode(new byte[]{}, 68), new Integer(Decoder.decode(new byte[]{}, 125)).intValue());
            adSplashInfo.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 16));
            adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 242));
            // optDouble yields NaN when the key is missing or the value is not numeric.
            adSplashInfo.impressionLimitSize = json.optDouble(Decoder.decode(new byte[]{}, 229));
            // The new CutRuleInfo is attached even without a sub-object; its parseJson then
            // receives the null from optJSONObject.
            AdInfo.CutRuleInfo cutRuleInfo = new AdInfo.CutRuleInfo();
            adSplashInfo.cutRuleInfo = cutRuleInfo;
            cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 131)));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.AdSplashInfo) jsonModel, json);
    }

    private static JSONObject buildJson(AdInfo.AdSplashInfo info, JSONObject json) {
        // The given object is filled and returned; only a null argument gets a new one.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 100), info.logoPosition);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 51), info.mute);
        // A zero skipType is left out, so reading it back through optInt still gives 0.
        if (info.skipType != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 29), info.skipType);
        }
        String skipTips = info.skipTips;
        // Null and empty strings are skipped, which also drops tips that parseJson turned from a
        // JSON null into "".
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), info.skipTips);
        }
        String speakerMuteIconUrl = info.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 88), info.speakerMuteIconUrl);
        }
        String speakerIconUrl = info.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 227), info.speakerIconUrl);
        }
        // Both display times are written unconditionally, even when zero.
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 188), info.imageDisplaySecond);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 28), info.videoDisplaySecond);
        if (info.countdownShow != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), info.countdownShow);
        }
        if (info.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 71), info.fullScreenClickSwitch);
        }
        if (info.skipButtonPosition != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), info.skipButtonPosition);
        }
        // Written even when zero, unlike the switches around it.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 101), info.splashShowClickButtonSwitch);
        if (info.skipSecond != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 63), info.skipSecond);
        }
        if (info.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), info.impressionStatisticalChangeSwitch);
        }
        // Only an exact 0.0 is skipped; NaN compares unequal to 0.0, so a NaN left by optDouble
        // for a missing key is written.
        if (info.impressionLimitSize != 0.0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 42), info.impressionLimitSize);
        }
        JsonUtils.putJsonModel(json, Decoder.decode(new byte[]{}, 53), info.cutRuleInfo);
        return json;
    }
}
