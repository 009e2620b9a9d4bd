/*
 * Maps AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject through the JsonConverter pair,
 * each of which casts the model and delegates to a private static helper. Reading fills a template
 * id and four integer settings, each integer with its own decoded numeric default. Writing skips
 * only an empty template id and always emits the four integers.
 */
package com.kwad.sdk.core.json.parser;

import shield.text.codec.core.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseRewardVideoTaskInfo((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toRewardVideoTaskInfoJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves every field unchanged.
     */
    private static void parseRewardVideoTaskInfo(final AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 218));
        // Turns the "null" text that optString returns for a JSON null into an empty string.
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each default string is parsed by new Integer before optInt runs, so a non-numeric
        // default throws NumberFormatException even when the key is present. The default applies
        // when the key is missing or its value is not a number.
        rewardVideoTaskInfo.showTime = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 247), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 228)));
        rewardVideoTaskInfo.duration = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 106), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 71)));
        rewardVideoTaskInfo.taskType = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 96), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 55)));
        rewardVideoTaskInfo.thresholdTime = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 76), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 133)));
    }

    /**
     * Reuses the passed object, or creates one when null is passed, and returns it.
     */
    private static JSONObject toRewardVideoTaskInfoJson(final AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), rewardVideoTaskInfo.templateId);
        }
        // Zero values are still written, since a missing key would be read back as its default
        // instead of 0.
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 197), rewardVideoTaskInfo.showTime);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), rewardVideoTaskInfo.duration);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), rewardVideoTaskInfo.taskType);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 147), rewardVideoTaskInfo.thresholdTime);
        return json;
    }
}
