/*
 * Converts a RewardCheckMonitorInfo to and from JSON. The fields are a check type, a request
 * status, a code, a creative id, a data load interval, a position id and an environment type.
 * parseJson casts the model and copies each key with optInt or optLong. toJson casts it again and
 * writes only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

public final class RewardCheckMonitorInfoParser implements com.kwad.sdk.core.JsonConverter
{
	@Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        // Passing any other JsonModel type throws ClassCastException at this cast.
        fillRewardCheckMonitorInfo((com.kwad.components.ad.reward.check.RewardCheckMonitorInfo)jsonModel, jsonObject);
    }

	@Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
		return toRewardCheckMonitorInfoJson((com.kwad.components.ad.reward.check.RewardCheckMonitorInfo)jsonModel, jsonObject);
    }

    private static void fillRewardCheckMonitorInfo(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo rewardCheckMonitorInfo, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

		// Every int field uses optInt, which yields 0 for an absent or non-numeric key. A null
		// object returns early, so no field is reset.
		rewardCheckMonitorInfo.checkType = jsonObject.optInt(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 245));
		rewardCheckMonitorInfo.requestStatus = jsonObject.optInt(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 59));
		rewardCheckMonitorInfo.code = jsonObject.optInt(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 76));
		// The creative id, load interval and position id are read as long values with optLong,
		// which also defaults to 0.
		rewardCheckMonitorInfo.creativeId = jsonObject.optLong(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 176));
		rewardCheckMonitorInfo.dataLoadInterval = jsonObject.optLong(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 16));
		rewardCheckMonitorInfo.posId = jsonObject.optLong(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 235));
		rewardCheckMonitorInfo.enviType = jsonObject.optInt(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 181));
    }

    private static org.json.JSONObject toRewardCheckMonitorInfoJson(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo rewardCheckMonitorInfo, org.json.JSONObject jsonObject)
    {
        // A null target gets a fresh object. Otherwise the caller's object is filled and returned.
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }
		// Zero stands for "not set" in every field, so a value of 0 writes no key. For example,
		// code 0 with checkType 2 writes only the check type.
		if (rewardCheckMonitorInfo.checkType != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 212), rewardCheckMonitorInfo.checkType);
        }
		if (rewardCheckMonitorInfo.requestStatus != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 229), rewardCheckMonitorInfo.requestStatus);
        }
		if (rewardCheckMonitorInfo.code != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 245), rewardCheckMonitorInfo.code);
        }
		// The long fields are compared with 0L. The check is the same, and values beyond the int
		// range are kept whole.
		if (rewardCheckMonitorInfo.creativeId != 0L)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 145), rewardCheckMonitorInfo.creativeId);
        }
		if (rewardCheckMonitorInfo.dataLoadInterval != 0L)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 148), rewardCheckMonitorInfo.dataLoadInterval);
        }
		if (rewardCheckMonitorInfo.posId != 0L)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 65), rewardCheckMonitorInfo.posId);
        }
        
		// The environment type uses the same rule as the other ints.
		if (rewardCheckMonitorInfo.enviType != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 36), rewardCheckMonitorInfo.enviType);
        }

        // The returned object is the one passed in whenever that was non-null.
        return jsonObject;
    }
}
