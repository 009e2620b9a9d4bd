/*
 * Converts a RewardMonitorInfo to and from an org.json object for the JsonConverter interface.
 * parseJson and toJson only cast the model and hand off to the two static helpers. Reading assigns
 * every field from the object, and a missing key falls back to the org.json default of 0, false or
 * an empty string. Writing goes the other way but adds a key only when its field holds a
 * non-default value. Each key is produced by a StringDecoder or TextDecoder call at the point of
 * use rather than held in a constant.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.codec.internal.decoder.StringDecoder;

import com.codec.text.support.TextDecoder;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardMonitorInfoJson implements JsonConverter {
    /**
     * Throws ClassCastException when replace is not a RewardMonitorInfo; otherwise fills it in
     * place, and a null object leaves it untouched.
     */
    @Override
    public final void parseJson(JsonModel replace, JSONObject object) {
        populateInfo((RewardMonitorInfo) replace, object);
    }

    /**
     * Same cast rule as parseJson; returns the given object with keys added, or a newly created
     * JSONObject when object is null.
     */
    @Override
    public final JSONObject toJson(JsonModel replace, JSONObject object) {
        return buildJson((RewardMonitorInfo) replace, object);
    }

    /**
     * Every field is assigned on each call, so earlier values in info are lost even when a key is
     * absent: an int or long becomes 0, a boolean false, a string "".
     */
    private static void populateInfo(RewardMonitorInfo info, JSONObject object) {
        if (object == null) {
            return;
        }

        // optInt coerces what it finds: a stored 3.7 becomes 3, the text "12" becomes 12, and
        // anything it cannot convert yields 0.
        info.loadType = object.optInt(StringDecoder.decode(new byte[]{}, 17));
        info.loadStatus = object.optInt(StringDecoder.decode(new byte[]{}, 218));
        info.adCount = object.optInt(StringDecoder.decode(new byte[]{}, 75));
        // Durations, sizes and ids use optLong, so values above Integer.MAX_VALUE, such as
        // 5000000000, keep their full size.
        info.loadDataDuration = object.optLong(StringDecoder.decode(new byte[]{}, 99));
        info.downloadDuration = object.optLong(StringDecoder.decode(new byte[]{}, 134));
        info.totalDuration = object.optLong(TextDecoder.decode(new byte[]{}, 100));
        info.downloadType = object.optInt(TextDecoder.decode(new byte[]{}, 128));
        info.downloadSize = object.optLong(TextDecoder.decode(new byte[]{}, 246));
        info.creativeId = object.optLong(StringDecoder.decode(new byte[]{}, 237));
        // A missing key gives an empty string, and a number stored here comes back as its text, so
        // 12 reads as "12".
        info.videoUrl = object.optString(StringDecoder.decode(new byte[]{}, 177));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(info.videoUrl)) {
            info.videoUrl = "";
        }
        info.videoDuration = object.optLong(StringDecoder.decode(new byte[]{}, 100));
        info.dataLoadInterval = object.optLong(TextDecoder.decode(new byte[]{}, 35));
        info.dataDownloadInterval = object.optLong(StringDecoder.decode(new byte[]{}, 176));
        info.adSceneType = object.optInt(StringDecoder.decode(new byte[]{}, 205));
        info.renderDuration = object.optLong(StringDecoder.decode(new byte[]{}, 35));
        info.currentDuration = object.optLong(StringDecoder.decode(new byte[]{}, 157));
        info.pageStatus = object.optInt(TextDecoder.decode(new byte[]{}, 231));
        // Every string field in this method gets the same null-to-empty step, so none of them ends
        // up holding the literal "null".
        info.subStage = object.optString(StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(info.subStage)) {
            info.subStage = "";
        }
        info.launchFrom = object.optString(TextDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(info.launchFrom)) {
            info.launchFrom = "";
        }

        // From here on the fields follow the same pattern: ints and longs default to 0 when absent
        // or unconvertible.
        info.rewardType = object.optInt(TextDecoder.decode(new byte[]{}, 157));
        info.taskType = object.optInt(StringDecoder.decode(new byte[]{}, 160));
        info.taskStep = object.optInt(TextDecoder.decode(new byte[]{}, 103));
        info.posId = object.optLong(TextDecoder.decode(new byte[]{}, 242));
        info.materialType = object.optInt(TextDecoder.decode(new byte[]{}, 245));
        info.materialRenderType = object.optString(StringDecoder.decode(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(info.materialRenderType)) {
            info.materialRenderType = "";
        }
        info.operationType = object.optInt(StringDecoder.decode(new byte[]{}, 50));
        info.tkRenderType = object.optInt(StringDecoder.decode(new byte[]{}, 148));
        info.callbackType = object.optString(StringDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(info.callbackType)) {
            info.callbackType = "";
        }
        // optBoolean accepts a boolean true or the text "true" in any case; a missing key, 1, or
        // any other value gives false.
        info.enableRewardLayoutOptimise = object.optBoolean(TextDecoder.decode(new byte[]{}, 30));
        info.enableFullscreenLayoutOptimise = object.optBoolean(StringDecoder.decode(new byte[]{}, 13));
        info.rewardTaskType = object.optInt(StringDecoder.decode(new byte[]{}, 158));

        // A later key in the object only affects its own field; fields are independent, so the
        // order of these assignments carries no meaning.
        info.fraudVerifyType = object.optInt(StringDecoder.decode(new byte[]{}, 43));
        info.fraudVerifyCode = object.optInt(StringDecoder.decode(new byte[]{}, 76));
        info.interceptReason = object.optString(TextDecoder.decode(new byte[]{}, 156));

        if (JSONObject.NULL.toString().equals(info.interceptReason)) {
            info.interceptReason = "";
        }
    }

    /**
     * When object is given, keys are added to the caller's instance and keys this method never
     * writes stay as they were; a null object makes it create a new one.
     */
    private static JSONObject buildJson(RewardMonitorInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // A zero field is skipped, so a real value of 0 looks the same as an unset one; parsing
        // the output back gives 0 in both cases.
        if (info.loadType != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 90), info.loadType);
        }
        if (info.loadStatus != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 83), info.loadStatus);
        }
        if (info.adCount != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 28), info.adCount);
        }
        if (info.loadDataDuration != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 202), info.loadDataDuration);
        }
        if (info.downloadDuration != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 218), info.downloadDuration);
        }
        if (info.totalDuration != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 128), info.totalDuration);
        }
        if (info.downloadType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 6), info.downloadType);
        }
        if (info.downloadSize != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 175), info.downloadSize);
        }
        if (info.creativeId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 8), info.creativeId);
        }
        // Strings are written only when non-null and non-empty; the null test comes first so
        // equals is never called on a null reference.
        if (info.videoUrl != null && !info.videoUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 26), info.videoUrl);
        }
        if (info.videoDuration != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 30), info.videoDuration);
        }
        if (info.dataLoadInterval != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 152), info.dataLoadInterval);
        }
        if (info.dataDownloadInterval != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 200), info.dataDownloadInterval);
        }
        if (info.adSceneType != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 116), info.adSceneType);
        }
        if (info.renderDuration != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 59), info.renderDuration);
        }
        if (info.currentDuration != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 240), info.currentDuration);
        }
        if (info.pageStatus != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 34), info.pageStatus);
        }
        if (info.subStage != null && !info.subStage.equals("")) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 154), info.subStage);
        }
        if (info.launchFrom != null && !info.launchFrom.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 15), info.launchFrom);
        }

        // Only exactly 0 is skipped, so a negative value such as -1 is still written out.
        if (info.rewardType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 187), info.rewardType);
        }
        if (info.taskType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 119), info.taskType);
        }
        if (info.taskStep != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 94), info.taskStep);
        }
        // posId is written as a long, so an id above the int range is kept whole in the output.
        if (info.posId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 48), info.posId);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 29), info.materialType);
        }
        if (info.materialRenderType != null && !info.materialRenderType.equals("")) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 231), info.materialRenderType);
        }
        if (info.operationType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 53), info.operationType);
        }
        if (info.tkRenderType != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 247), info.tkRenderType);
        }
        if (info.callbackType != null && !info.callbackType.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 215), info.callbackType);
        }
        // Booleans are written only when true, so a false flag leaves no key and parses back as
        // false through optBoolean.
        if (info.enableRewardLayoutOptimise) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 159), info.enableRewardLayoutOptimise);
        }
        if (info.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 197), info.enableFullscreenLayoutOptimise);
        }
        if (info.rewardTaskType != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 18), info.rewardTaskType);
        }

        // Same zero-skip rule as the fields above; a fraud code of 0 produces no key.
        if (info.fraudVerifyType != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 42), info.fraudVerifyType);
        }
        if (info.fraudVerifyCode != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 29), info.fraudVerifyCode);
        }
        // Last key written; the returned object is the caller's instance unless a new one was
        // created at the top.
        if (info.interceptReason != null && !info.interceptReason.equals("")) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 164), info.interceptReason);
        }
        return object;
    }
}
