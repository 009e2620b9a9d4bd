/*
 * Reads and writes a RewardInfo model's long timeStamp and int rewardCount. The interface methods
 * cast the model and delegate to the private static helpers, which skip zero values on write.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.ad.reward.model.RewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((com.kwad.components.ad.reward.model.RewardInfo) model, object);
    }

    private static void readFields(com.kwad.components.ad.reward.model.RewardInfo rewardModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range, so a value such as 3000000000 is stored whole
        // rather than cut to int. An absent key gives 0.
        rewardModel.timeStamp = json.optLong(StringDecoder.decode(new byte[]{}, 238));
        rewardModel.rewardCount = json.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 142));
    }

    private static JSONObject writeFields(com.kwad.components.ad.reward.model.RewardInfo rewardModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Each field is skipped when it is 0. For example, timeStamp 0 with rewardCount 3 produces
        // only the count key.
        if (rewardModel.timeStamp != 0) {
            JsonUtils.putValue(object, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 126), rewardModel.timeStamp);
        }
        if (rewardModel.rewardCount != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 67), rewardModel.rewardCount);
        }
        return object;
    }
}
