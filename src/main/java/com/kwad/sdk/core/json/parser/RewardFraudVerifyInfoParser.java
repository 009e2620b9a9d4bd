/*
 * Reads and writes a RewardFraudVerifyInfo, which holds an advance time in milliseconds and an
 * on/off switch. Both entry points cast the model and delegate to static workers.
 */
package com.kwad.sdk.core.json.parser;

public final class RewardFraudVerifyInfoParser implements com.kwad.sdk.core.JsonConverter
{
	@Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
		fillRewardFraudVerifyInfo((com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo)jsonModel, jsonObject);
    }

	@Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
		return toRewardFraudVerifyInfoJson((com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo)jsonModel, jsonObject);
    }

    private static void fillRewardFraudVerifyInfo(com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

		// The fallback for the advance time is parsed from a decoded string. If that string is not
		// a valid integer, new Integer throws NumberFormatException before optInt runs.
		rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jsonObject.optInt(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 230), new Integer(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 194)).intValue());
		// optBoolean returns false when the key is missing. It also accepts the strings "true" and
		// "false".
		rewardFraudVerifyInfo.fraudVerifySwitch = jsonObject.optBoolean(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 199));
    }

    private static org.json.JSONObject toRewardFraudVerifyInfoJson(com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }

		// The advance time is written on every call, even when it is 0.
		com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 63), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
		// Only a true switch is written, so false and absent look the same to a reader using
		// optBoolean.
		if (rewardFraudVerifyInfo.fraudVerifySwitch)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 156), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        
        return jsonObject;
    }
}
