/*
 * Maps two int fields of a web-bridge reward info model between the model and JSON, with casting
 * interface methods delegating to static helpers. On reading, the first field has its own
 * fallback, and it is always written. The second falls back to 0 and is written only when nonzero.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoParser3 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((com.kwad.components.ad.reward.webbridge.RewardInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((com.kwad.components.ad.reward.webbridge.RewardInfo) model, object);
    }

    private static void fromJson(com.kwad.components.ad.reward.webbridge.RewardInfo rewardInfo, JSONObject json) {
        if (json != null) {
            // The fallback value is stored as a decoded numeric string
            rewardInfo.primaryValue = json.optInt(OpenOptions.decode(new byte[]{}, 200), new Integer(StringDecoder.decode(new byte[]{}, 74)).intValue());
            rewardInfo.secondaryValue = json.optInt(StringDecoder.decode(new byte[]{}, 110));
        }
    }

    private static JSONObject toJson(com.kwad.components.ad.reward.webbridge.RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // This field is written even when 0, so the output always carries its key.
        JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 245), rewardInfo.primaryValue);
        if (rewardInfo.secondaryValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 22), rewardInfo.secondaryValue);
        }
        return json;
    }
}
