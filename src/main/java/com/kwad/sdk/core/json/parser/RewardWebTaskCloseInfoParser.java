/*
 * Converts AdMatrixInfo.RewardWebTaskCloseInfo, which holds a template id and a card-type integer,
 * to and from a JSONObject. The JsonConverter methods cast the model and delegate to the two
 * private helpers. On output both fields are left out when empty or zero, and on input they read
 * back as empty or 0 when absent.
 */
package com.kwad.sdk.core.json.parser;

import shield.text.codec.core.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseRewardWebTaskCloseInfo((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toRewardWebTaskCloseInfoJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    /**
     * A null json returns without touching the model.
     */
    private static void parseRewardWebTaskCloseInfo(final AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        rewardWebTaskCloseInfo.templateId = json.optString(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 122));
        // An explicit JSON null arrives from optString as the text "null" and is stored as empty.
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        // A missing or non-numeric value reads as 0, the same value the writer leaves out.
        rewardWebTaskCloseInfo.webConfirmCardType = json.optInt(StringDecoder.decode(new byte[]{}, 120));
    }

    /**
     * Returns the caller's object with the fields added, or a new one when null was passed.
     */
    private static JSONObject toRewardWebTaskCloseInfoJson(final AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 50), rewardWebTaskCloseInfo.templateId);
        }
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return json;
    }
}
