/*
 * Converts a flag model holding one boolean to and from JSON. The converter methods cast the model
 * and forward it to static helpers. Parsing sets the flag from optBoolean, which gives false for a
 * missing key, and serializing adds the key only when the flag is true.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.core.codec.support.OpenOptions;

import com.kwad.components.ad.reward.jsbridge.BooleanJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardSwitchInfoJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseRewardSwitchInfo((BooleanJsHandler.FlagData)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toRewardSwitchInfoJson((BooleanJsHandler.FlagData)jsonModel, jsonObject);
	}

	/**
	 * A null JSON object returns early and leaves the flag unchanged.
	 */
	private static void parseRewardSwitchInfo(BooleanJsHandler.FlagData aRewardSwitchInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		aRewardSwitchInfo.flag =  jsonObject.optBoolean(OpenOptions.decode(new byte[]{}, 192));
	}
	private static JSONObject toRewardSwitchInfoJson(BooleanJsHandler.FlagData aRewardSwitchInfo, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		// false is never written, so a false flag and a missing key both parse as false.
		if (aRewardSwitchInfo.flag)
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 233), aRewardSwitchInfo.flag);
		}

		return json;
	}
}
