/*
 * Converts a reward FraudDataInfo model, a boolean flag and an int code, to and from JSON for the
 * JsonConverter interface. The overrides cast and delegate to private static helpers, and the
 * writer omits values that are still false or 0.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FraudDataInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo) json, jSONObject);
    }

    private static void parseFields(com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        // optBoolean gives false for a missing key and also accepts the strings "true" and
        // "false". optInt gives 0 when the code is absent.
        fraudDataInfo.fraud = jsonContainer.optBoolean(Decoder.decode(new byte[0], 10));
        fraudDataInfo.code = jsonContainer.optInt(Decoder.decode(new byte[0], 177));
    }

    private static JSONObject writeFields(com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written, so an unset flag and a false one yield the same output.
        if (fraudDataInfo.fraud) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 241), fraudDataInfo.fraud);
        }
        if (fraudDataInfo.code != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 202), fraudDataInfo.code);
        }
        return json;
    }
}
