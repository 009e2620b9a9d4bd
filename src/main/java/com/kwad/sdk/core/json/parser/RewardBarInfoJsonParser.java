/*
 * Moves a reward-bar model, made of one int style and nine text fields, between Java fields and
 * JSON. The converter entry points cast the model to the concrete type and call the private static
 * parse or serialize helper. Parsing reads every field unconditionally, so each one is overwritten
 * even when its key is absent, and text fields always end up holding a string. Serializing writes
 * style only when it is non-zero, and each text only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.core.codec.support.OpenOptions;

import com.kwad.components.ad.reward.RewardDialogFactory;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.protection.text.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardBarInfoJsonParser implements JsonConverter
{

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		parseRewardBarInfo((RewardDialogFactory.RewardBarInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
	{
		return toRewardBarInfoJson((RewardDialogFactory.RewardBarInfo)jsonModel, jsonObject);
	}

	/**
	 * Nothing changes when the JSON object is null; otherwise style gets optInt's default of 0 for
	 * a missing key.
	 */
	private static void parseRewardBarInfo(RewardDialogFactory.RewardBarInfo  aRewardBarInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		aRewardBarInfo.style =  jsonObject.optInt(OpenOptions.decode(new byte[]{}, 26));
		// optString returns "" for a missing key, and the same check follows every text read: a
		// value equal to the text form of JSONObject.NULL is replaced with "". For example, a
		// title read as "null" ends up as "", and this happens even when the source string really
		// was those four letters.
		aRewardBarInfo.title =  jsonObject.optString(OpenOptions.decode(new byte[]{}, 238));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.title))
		{
			aRewardBarInfo.title = "";
		}
		aRewardBarInfo.subTitle =  jsonObject.optString(OpenOptions.decode(new byte[]{}, 211));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.subTitle))
		{
			aRewardBarInfo.subTitle = "";
		}
		aRewardBarInfo.buttonText =  jsonObject.optString(OpenOptions.decode(new byte[]{}, 94));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.buttonText))
		{
			aRewardBarInfo.buttonText = "";
		}
		aRewardBarInfo.tipText =  jsonObject.optString(StringDecoder.decode(new byte[]{}, 144));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.tipText))
		{
			aRewardBarInfo.tipText = "";
		}
		aRewardBarInfo.countdownText =  jsonObject.optString(StringDecoder.decode(new byte[]{}, 175));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.countdownText))
		{
			aRewardBarInfo.countdownText = "";
		}
		aRewardBarInfo.closeText =  jsonObject.optString(StringDecoder.decode(new byte[]{}, 47));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.closeText))
		{
			aRewardBarInfo.closeText = "";
		}
		aRewardBarInfo.rewardText =  jsonObject.optString(StringDecoder.decode(new byte[]{}, 146));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.rewardText))
		{
			aRewardBarInfo.rewardText = "";
		}
		aRewardBarInfo.finishText =  jsonObject.optString(OpenOptions.decode(new byte[]{}, 165));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.finishText))
		{
			aRewardBarInfo.finishText = "";
		}
		aRewardBarInfo.hintText =  jsonObject.optString(OpenOptions.decode(new byte[]{}, 92));
		if (JSONObject.NULL.toString().equals(aRewardBarInfo.hintText))
		{
			aRewardBarInfo.hintText = "";
		}
	}
	private static JSONObject toRewardBarInfoJson(RewardDialogFactory.RewardBarInfo aRewardBarInfo, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		// Style 0 and any null or empty text are left out; these are the same values that parsing
		// assigns when a key is absent.
		if (aRewardBarInfo.style != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), aRewardBarInfo.style);
		}
		// The null test comes first, so equals is never called on null, and a text field set to
		// null elsewhere is simply skipped.
		if (aRewardBarInfo.title != null && !aRewardBarInfo.title.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), aRewardBarInfo.title);
		}
		if (aRewardBarInfo.subTitle != null && !aRewardBarInfo.subTitle.equals(""))
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 253), aRewardBarInfo.subTitle);
		}
		if (aRewardBarInfo.buttonText != null && !aRewardBarInfo.buttonText.equals(""))
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 32), aRewardBarInfo.buttonText);
		}
		if (aRewardBarInfo.tipText != null && !aRewardBarInfo.tipText.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), aRewardBarInfo.tipText);
		}
		if (aRewardBarInfo.countdownText != null && !aRewardBarInfo.countdownText.equals(""))
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 222), aRewardBarInfo.countdownText);
		}
		if (aRewardBarInfo.closeText != null && !aRewardBarInfo.closeText.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), aRewardBarInfo.closeText);
		}
		if (aRewardBarInfo.rewardText != null && !aRewardBarInfo.rewardText.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), aRewardBarInfo.rewardText);
		}
		if (aRewardBarInfo.finishText != null && !aRewardBarInfo.finishText.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), aRewardBarInfo.finishText);
		}
		if (aRewardBarInfo.hintText != null && !aRewardBarInfo.hintText.equals(""))
		{
			JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 50), aRewardBarInfo.hintText);
		}

		return json;
	}
}
