/*
 * Converts RewardTimeData to and from JSON. It casts the generic model and reads or writes its int
 * rewardTime under keys decoded at runtime.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.extra.runtime.ExtraStringDecoder;

import com.kwad.components.core.webview.tachikoma.model.RewardTimeData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardTimeCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((RewardTimeData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardTimeData) jsonModel, json);
    }

    private static void parseJson(RewardTimeData rewardTime, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-integer entry sets rewardTime to 0.
        rewardTime.rewardTime = json.optInt(ExtraStringDecoder.decode(new byte[]{}, 176));
    }

    private static JSONObject toJson(RewardTimeData rewardTime, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and not written. The given object is filled in place and
        // returned, or a new one is returned when null was passed.
        if (rewardTime.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), rewardTime.rewardTime);
        }
        return json;
    }
}
