/*
 * Converts an action-bar model to and from a JSON object through the JsonConverter interface. The
 * public methods cast the generic model to the concrete type and delegate to private static
 * helpers, so any other model type throws ClassCastException. Parsing overwrites both fields from
 * the JSON, and serializing writes only the fields that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.core.codec.support.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protection.text.codec.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseActionBarInfoNew((AdMatrixInfo.ActionBarInfoNew)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toActionBarInfoNewJson((AdMatrixInfo.ActionBarInfoNew)jsonModel, jsonObject);
	}

	/**
	 * With a null JSON object the model is left untouched; otherwise a missing or non-numeric key
	 * reads as 0 through optLong or optInt.
	 */
	private static void parseActionBarInfoNew(AdMatrixInfo.ActionBarInfoNew  aActionBarInfoNew, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		aActionBarInfoNew.maxTimeOut =  jsonObject.optLong(OpenOptions.decode(new byte[]{}, 2));
		aActionBarInfoNew.cardType =  jsonObject.optInt(StringDecoder.decode(new byte[]{}, 193));
	}
	private static JSONObject toActionBarInfoNewJson(AdMatrixInfo.ActionBarInfoNew aActionBarInfoNew, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		// Zero means unset here, so a maxTimeOut of 0 adds no key, and a missing key parses back
		// as 0 anyway.
		if (aActionBarInfoNew.maxTimeOut != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), aActionBarInfoNew.maxTimeOut);
		}
		if (aActionBarInfoNew.cardType != 0)
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 174), aActionBarInfoNew.cardType);
		}

		return json;
	}
}
