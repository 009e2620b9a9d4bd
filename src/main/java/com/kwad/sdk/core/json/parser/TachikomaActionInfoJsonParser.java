/*
 * Reads and writes an action model, made of a URL, a title and two int codes, as JSON. parseJson
 * and toJson cast the generic model and delegate to the matching static helper. Parsing overwrites
 * all four fields, turning missing numbers into 0 and missing or null-text strings into "".
 * Serializing emits only non-zero numbers and non-empty text, so absent and default values look
 * alike in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.protection.text.codec.StringDecoder;

import org.json.JSONObject;

public final class TachikomaActionInfoJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseTachikomaActionInfo((TachikomaActionInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toTachikomaActionInfoJson((TachikomaActionInfo)jsonModel, jsonObject);
	}

	/**
	 * Returns at once for a null JSON object, leaving every field as it was.
	 */
	private static void parseTachikomaActionInfo(TachikomaActionInfo  aTachikomaActionInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		// A URL read as the text of JSONObject.NULL is cleared to "", the same treatment
		// actionTitle gets below; actionType and actionMode need no such check because optInt
		// returns 0 for anything it cannot read.
		aTachikomaActionInfo.actionUrl =  jsonObject.optString(StringDecoder.decode(new byte[]{}, 133));
		if (JSONObject.NULL.toString().equals(aTachikomaActionInfo.actionUrl))
		{
			aTachikomaActionInfo.actionUrl = "";
		}
		aTachikomaActionInfo.actionType =  jsonObject.optInt(StringDecoder.decode(new byte[]{}, 240));
		aTachikomaActionInfo.actionMode =  jsonObject.optInt(StringDecoder.decode(new byte[]{}, 191));
		aTachikomaActionInfo.actionTitle =  jsonObject.optString(StringDecoder.decode(new byte[]{}, 72));
		if (JSONObject.NULL.toString().equals(aTachikomaActionInfo.actionTitle))
		{
			aTachikomaActionInfo.actionTitle = "";
		}
	}
	/**
	 * The given JSON object is filled and returned, or a new one when null is passed; the model
	 * itself must not be null, because each of its fields is read without a check.
	 */
	private static JSONObject toTachikomaActionInfoJson(TachikomaActionInfo aTachikomaActionInfo, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		if (aTachikomaActionInfo.actionUrl != null && !aTachikomaActionInfo.actionUrl.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), aTachikomaActionInfo.actionUrl);
		}
		if (aTachikomaActionInfo.actionType != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), aTachikomaActionInfo.actionType);
		}
		if (aTachikomaActionInfo.actionMode != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), aTachikomaActionInfo.actionMode);
		}
		if (aTachikomaActionInfo.actionTitle != null && !aTachikomaActionInfo.actionTitle.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), aTachikomaActionInfo.actionTitle);
		}

		return json;
	}
}
