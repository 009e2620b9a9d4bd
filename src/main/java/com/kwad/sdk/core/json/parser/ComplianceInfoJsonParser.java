/*
 * Maps a compliance-info model to and from JSON: parseJson and toJson cast the model and hand it
 * to a static helper that reads or writes it. The four int fields are read with optInt, which
 * gives 0 for a missing or non-numeric key, and they are written only when non-zero. The JSON
 * object passed in is filled in place and returned, and a new one is created only when null is
 * passed.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.core.codec.support.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protection.text.codec.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseComplianceInfo((AdInfo.ComplianceInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toComplianceInfoJson((AdInfo.ComplianceInfo)jsonModel, jsonObject);
	}

	/**
	 * Returns before touching the model when the JSON is null, so the earlier field values stay as
	 * they were.
	 */
	private static void parseComplianceInfo(AdInfo.ComplianceInfo  aComplianceInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		aComplianceInfo.materialJumpType =  jsonObject.optInt(OpenOptions.decode(new byte[]{}, 52));
		aComplianceInfo.actionBarType =  jsonObject.optInt(StringDecoder.decode(new byte[]{}, 179));
		aComplianceInfo.describeBarType =  jsonObject.optInt(OpenOptions.decode(new byte[]{}, 13));
		aComplianceInfo.titleBarTextSwitch =  jsonObject.optInt(OpenOptions.decode(new byte[]{}, 159));
	}
	private static JSONObject toComplianceInfoJson(AdInfo.ComplianceInfo aComplianceInfo, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		// Each field uses 0 as its not-set marker: for example, an actionBarType of 0 is left out
		// of the output while 2 is written, and an omitted field looks the same to the parser as a
		// zero one.
		if (aComplianceInfo.materialJumpType != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), aComplianceInfo.materialJumpType);
		}
		if (aComplianceInfo.actionBarType != 0)
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 208), aComplianceInfo.actionBarType);
		}
		if (aComplianceInfo.describeBarType != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), aComplianceInfo.describeBarType);
		}
		if (aComplianceInfo.titleBarTextSwitch != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), aComplianceInfo.titleBarTextSwitch);
		}

		return json;
	}
}
