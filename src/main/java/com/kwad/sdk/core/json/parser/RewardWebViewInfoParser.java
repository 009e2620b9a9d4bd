/*
 * Converts RewardWebViewInfo between the model and a JSONObject through JsonConverter's parseJson
 * and toJson, both of which cast the model and delegate to private static helpers. Reading fills
 * five strings, two ints and a long. No field has a non-zero default, so anything absent becomes
 * an empty string or 0. Writing mirrors this by leaving out every empty string and every zero
 * number.
 */
package com.kwad.sdk.core.json.parser;

import shield.text.codec.core.decoder.StringDecoder;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseRewardWebViewInfo((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toRewardWebViewInfoJson((RewardWebViewInfo) jsonModel, json);
    }

    /**
     * Returns without change when json is null. Otherwise every field is overwritten, so no
     * earlier value survives a missing key.
     */
    private static void parseRewardWebViewInfo(final RewardWebViewInfo rewardWebViewInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        rewardWebViewInfo.event = json.optString(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 21));
        // optString renders an explicit JSON null as "null". This check and the matching ones
        // below store it as an empty string instead.
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        // A missing or non-numeric status reads as 0.
        rewardWebViewInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 20));
        rewardWebViewInfo.url = json.optString(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(StringDecoder.decode(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // Read with optLong so that a duration beyond the int range keeps its full value; a
        // missing one reads as 0.
        rewardWebViewInfo.durationMs = json.optLong(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 248));
        rewardWebViewInfo.timeType = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 236));
    }

    /**
     * Writes into the given object, or a new one when null, and returns whichever was used.
     */
    private static JSONObject toRewardWebViewInfoJson(final RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each string is written only when non-null and non-empty, so a field read from an
        // explicit JSON null stays out of the output.
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 251), rewardWebViewInfo.event);
        }
        // A zero status is left out, and reading a JSON without it gives 0 again.
        if (rewardWebViewInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 194), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 245), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 104), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 93), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), rewardWebViewInfo.pageType);
        }
        // Compared as a long, so only a duration of exactly 0 is skipped.
        if (rewardWebViewInfo.durationMs != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 176), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 165), rewardWebViewInfo.timeType);
        }
        return json;
    }
}
