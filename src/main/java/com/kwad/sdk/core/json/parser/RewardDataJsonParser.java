/*
 * Converts a RewardDataModel to and from a JSONObject through its duration and count fields. The
 * two JsonConverter methods cast the generic model and hand off to readFields and writeFields.
 * Keys are computed by helper calls rather than written as literals.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.components.ad.reward.data.RewardDataModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class RewardDataJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any model other than a RewardDataModel makes this cast throw ClassCastException.
        readFields((RewardDataModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardDataModel) jsonModel, jSONObject);
    }

    private static void readFields(RewardDataModel rewardDataModel, JSONObject jSONObject) {
        // A null object leaves the model's existing values untouched.
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt give 0 when the key is missing or cannot be read as a number.
        rewardDataModel.duration = jSONObject.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 204));
        rewardDataModel.count = jSONObject.optInt(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 243));
    }

    private static JSONObject writeFields(RewardDataModel rewardDataModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long duration = rewardDataModel.duration;
        // Zero is skipped, so a model with duration 0 and count 0 writes neither key.
        if (duration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 138), duration);
        }
        int count = rewardDataModel.count;
        if (count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, oooOOOo0.oooOOOo0(new byte[]{}, 63), count);
        }
        return jSONObject;
    }
}
