/*
 * Serializes the single pageId long of a component-template model to JSON and reads it back.
 * parseJson and toJson cast to the concrete model and call the matching static helper. Reading
 * uses optLong, so a missing or non-numeric key gives 0.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.core.codec.support.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComponentTemplateInfoJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseComponentTemplateInfo((AdMatrixInfo.ComponentTemplateInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toComponentTemplateInfoJson((AdMatrixInfo.ComponentTemplateInfo)jsonModel, jsonObject);
	}

	private static void parseComponentTemplateInfo(AdMatrixInfo.ComponentTemplateInfo  aComponentTemplateInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		aComponentTemplateInfo.pageId =  jsonObject.optLong(OpenOptions.decode(new byte[]{}, 254));
	}
	/**
	 * Writes into the caller's JSON object when one is given and returns it, and otherwise returns
	 * a new object; pageId is added only when it is non-zero.
	 */
	private static JSONObject toComponentTemplateInfoJson(AdMatrixInfo.ComponentTemplateInfo aComponentTemplateInfo, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		if (aComponentTemplateInfo.pageId != 0)
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 53), aComponentTemplateInfo.pageId);
		}

		return json;
	}
}
