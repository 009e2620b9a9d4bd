package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallBackStrategyInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }

    /**
     * With a null object the method returns at once, and the model keeps its prior values.
     */
    private static void readFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The two integer fields fall back to defaults parsed from decoded strings, not to 0, when
        // the key is missing or not a number.
        callBackStrategyInfo.impressionCheckMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 50), new Integer(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 121)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jSONObject.optInt(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 159), new Integer(StringDecoder.decode(new byte[]{}, 130)).intValue());
        // optBoolean gives false for a missing key, and it also accepts the strings "true" and
        // "false" in any case.
        callBackStrategyInfo.serverCheckSwitch = jSONObject.optBoolean(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 13));
        callBackStrategyInfo.rewardAdvanceSwitch = jSONObject.optBoolean(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 97));
    }

    private static JSONObject writeFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both integers are written every time, 0 included, while the switches below are written
        // only when true.
        JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 95), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 42), callBackStrategyInfo.callBackAdvanceMs);
        boolean z = callBackStrategyInfo.serverCheckSwitch;
        // A false switch is left out, and it reads back as false through optBoolean's default.
        if (z) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 189), z);
        }
        boolean z2 = callBackStrategyInfo.rewardAdvanceSwitch;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), z2);
        }
        return jSONObject;
    }
}
