/*
 * Reads and writes the duration and count fields of a RewardStatModel as JSON. parseJson and
 * toJson cast the generic model and delegate to the private helpers, which get their keys from
 * helper calls.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.components.ad.reward.stat.RewardStatModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class RewardStatJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any other JsonModel type throws ClassCastException here.
        readFields((RewardStatModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardStatModel) jsonModel, jSONObject);
    }

    private static void readFields(RewardStatModel rewardStatModel, JSONObject jSONObject) {
        // With no object to read, the model keeps its previous duration and count.
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric entry becomes 0 through optLong or optInt.
        rewardStatModel.duration = jSONObject.optLong(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 243));
        rewardStatModel.count = jSONObject.optInt(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 49));
    }

    private static JSONObject writeFields(RewardStatModel rewardStatModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A caller passing null gets a fresh object back, so the return value must be used.
            jSONObject = new JSONObject();
        }
        long duration = rewardStatModel.duration;
        // Only nonzero values are stored, so reading the output back restores zeros through the
        // opt defaults.
        if (duration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, oooOOOo0.oooOOOo0(new byte[]{}, 160), duration);
        }
        int count = rewardStatModel.count;
        if (count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 251), count);
        }
        return jSONObject;
    }
}
