/*
 * Maps a tracking-log model of three strings and many integer flags and measurements to and from a
 * JSONObject, through two private static helpers that parseJson and toJson call after casting.
 * Reading uses the opt getters, so a missing or unparsable integer becomes 0 and a missing string
 * becomes "", and the text "null" is also mapped to "". Writing reverses this rule: a field is
 * emitted only when it is non-zero or a non-empty string, so zero and empty look the same as
 * absent. Each field is handled on its own, so the order of the statements has no effect.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdTrackLogParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readTrackLog((AdTrackLog) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTrackLog((AdTrackLog) jsonModel, jSONObject);
    }

    private static void readTrackLog(AdTrackLog adTrackLog, JSONObject jSONObject) {
        // No JSON means nothing is reset: the model keeps its previous values.
        if (jSONObject == null) {
            return;
        }
        adTrackLog.templateId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 28));
        // A JSON null and a literal "null" both end up as "", the same as a missing key.
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // From here on, optInt returns 0 for a missing key and truncates a fractional number, so
        // 1.9 is read as 1.
        adTrackLog.preLandingPageSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 175));
        adTrackLog.preLandingPageShowType = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 49));
        adTrackLog.adLiveSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 78));
        adTrackLog.adTkLiveSwitch = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 91));
        adTrackLog.adLiveComponentReady = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 122));
        adTrackLog.serverCheckSwitch = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 17));
        adTrackLog.rewardAdvanceSwitch = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 121));
        adTrackLog.rewardSkipShowTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 74));
        adTrackLog.isPlugin = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 42));
        adTrackLog.apiSdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 130));
        adTrackLog.rewardDetailCallPositionY = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 42));
        adTrackLog.screenOrientation = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 2));
    }

    private static JSONObject writeTrackLog(AdTrackLog adTrackLog, JSONObject jSONObject) {
        // Callers pass an existing object to add these keys to it, or null to get a fresh one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" are skipped, so a string field read back from a JSON null is not
        // written out.
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 239), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 174), adTrackLog.sceneId);
        }
        // Zero is optInt's default, so it is treated as unset and omitted; an explicit 0 therefore
        // never appears in the output.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 58), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 231), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 40), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 253), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 208), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 36), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 181), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 96), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 134), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 248), adTrackLog.screenOrientation);
        }
        // The object that was filled is returned, so a passed-in instance is changed in place.
        return jSONObject;
    }
}
