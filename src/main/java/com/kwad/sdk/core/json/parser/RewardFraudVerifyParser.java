/*
 * Converts FraudVerifyJsHandler.FraudData, whose only field is a nested
 * RewardFraudVerifyRespInfo.FraudDataInfo model, to and from JSON. The nested object is handed to
 * that model's own parsing on read and to JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.FraudVerifyJsHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import org.json.JSONObject;

public final class RewardFraudVerifyParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFraudData((FraudVerifyJsHandler.FraudData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFraudData((FraudVerifyJsHandler.FraudData) jsonModel, jSONObject);
    }

    private static void readFraudData(FraudVerifyJsHandler.FraudData fraudData, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A new nested model is created on every parse, even when the key is absent; in that
            // case optJSONObject passes null to its parseJson.
            fraudData.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
            fraudData.fraudInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 39)));
        }
    }

    private static JSONObject writeFraudData(FraudVerifyJsHandler.FraudData fraudData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar writers, no default-value check gates this call.
        JsonUtils.putModel(jSONObject, AltStringDecoder.decode(new byte[]{}, 196), fraudData.fraudInfo);
        return jSONObject;
    }
}
