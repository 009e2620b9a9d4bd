/*
 * Reads and writes the two page-id long fields of a component-parameter model as JSON. The
 * converter methods cast the generic model and delegate to static helpers. Parsing assigns both
 * fields from optLong, which defaults to 0 for absent keys, and serializing adds a key only for a
 * non-zero id.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.core.codec.support.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protection.text.codec.StringDecoder;

import org.json.JSONObject;

public final class ComponentParamJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseComponentParam((AdMatrixInfo.ComponentParam)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toComponentParamJson((AdMatrixInfo.ComponentParam)jsonModel, jsonObject);
	}

	/**
	 * A null JSON object leaves pageId and endPageId as they were.
	 */
	private static void parseComponentParam(AdMatrixInfo.ComponentParam  aComponentParam, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		aComponentParam.pageId =  jsonObject.optLong(StringDecoder.decode(new byte[]{}, 135));
		aComponentParam.endPageId =  jsonObject.optLong(OpenOptions.decode(new byte[]{}, 59));
	}
	private static JSONObject toComponentParamJson(AdMatrixInfo.ComponentParam aComponentParam, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		// An id of 0 cannot be told apart from a missing one: it is skipped here and would parse
		// back as 0.
		if (aComponentParam.pageId != 0)
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 225), aComponentParam.pageId);
		}
		if (aComponentParam.endPageId != 0)
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 34), aComponentParam.endPageId);
		}

		return json;
	}
}
