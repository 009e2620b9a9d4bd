/*
 * Converts AdLabelImpl to and from JSONObject for JsonConverter, using the same pattern as the
 * other parsers. parseJson reads two ints, five strings and one long with opt getters, so missing
 * keys become 0 or "", and each string equal to "null" is changed to "". toJson writes only values
 * that are not 0 and not null or empty, into the given object or a new one. The read and write
 * keys for each field come from separate decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.core.impl.StringDecoder;

import com.guard.text.decode.TextDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLabelJsonParser implements JsonConverter {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		// Throws ClassCastException if jsonModel is not an AdLabelImpl.
		parseAdLabel((AdLabelImpl) jsonModel, jsonObject);
	}


	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildAdLabelJson((AdLabelImpl) jsonModel, jsonObject);
	}

	/**
	 * Returns without changes when jsonObject is null.
	 */
	private static void parseAdLabel(AdLabelImpl adLabel, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		adLabel.thirdAge =
				jsonObject.optInt(TextDecoder.decode(new byte[]{}, 233));
		adLabel.thirdGender =
				jsonObject.optInt(StringDecoder.decode(new byte[]{}, 232));
		adLabel.thirdInterest =
				jsonObject.optString(TextDecoder.decode(new byte[]{}, 188));
		// JSON null comes back from optString as "null", so it is mapped to "", the same as a
		// missing key.
		if (JSONObject.NULL.toString().equals(adLabel.thirdInterest)) {
			adLabel.thirdInterest = "";
		}

		adLabel.prevTitle =
				jsonObject.optString(StringDecoder.decode(new byte[]{}, 149));
		if (JSONObject.NULL.toString().equals(adLabel.prevTitle)) {
			adLabel.prevTitle = "";
		}
		adLabel.postTitle =
				jsonObject.optString(TextDecoder.decode(new byte[]{}, 139));
		if (JSONObject.NULL.toString().equals(adLabel.postTitle)) {
			adLabel.postTitle = "";
		}
		adLabel.historyTitle =
				jsonObject.optString(StringDecoder.decode(new byte[]{}, 8));
		if (JSONObject.NULL.toString().equals(adLabel.historyTitle)) {
			adLabel.historyTitle = "";
		}

		adLabel.channel =
				jsonObject.optString(TextDecoder.decode(new byte[]{}, 140));
		if (JSONObject.NULL.toString().equals(adLabel.channel)) {
			adLabel.channel = "";
		}

		// optLong gives 0 for a missing key, and toJson treats 0 as "not set".
		adLabel.cpmBidFloor =
				jsonObject.optLong(StringDecoder.decode(new byte[]{}, 6));
	}


	/**
	 * Creates a new JSONObject only when none is passed in; otherwise fills and returns the
	 * caller's object.
	 */
	private static JSONObject buildAdLabelJson(AdLabelImpl adLabel, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero ages and genders are left out, because parsing reads a missing key back as 0.
		if (adLabel.thirdAge != 0) {
			JsonUtils.putValue(jsonObject,
						TextDecoder.decode(new byte[]{}, 33), adLabel.thirdAge);
		}
		if (adLabel.thirdGender != 0) {
			JsonUtils.putValue(jsonObject,
						StringDecoder.decode(new byte[]{}, 169), adLabel.thirdGender);
		}
		// Each string field is written only when it is non-null and not "", the reverse of the
		// "null"-to-"" mapping done on read.
		if (adLabel.thirdInterest != null && !adLabel.thirdInterest.equals("")) {
			JsonUtils.putValue(jsonObject,
						StringDecoder.decode(new byte[]{}, 57), adLabel.thirdInterest);
		}

		if (adLabel.prevTitle != null && !adLabel.prevTitle.equals("")) {
			JsonUtils.putValue(jsonObject,
						StringDecoder.decode(new byte[]{}, 118), adLabel.prevTitle);
		}
		if (adLabel.postTitle != null && !adLabel.postTitle.equals("")) {
			JsonUtils.putValue(jsonObject,
						StringDecoder.decode(new byte[]{}, 66), adLabel.postTitle);
		}
		if (adLabel.historyTitle != null && !adLabel.historyTitle.equals("")) {
			JsonUtils.putValue(jsonObject,
						TextDecoder.decode(new byte[]{}, 165), adLabel.historyTitle);
		}

		if (adLabel.channel != null && !adLabel.channel.equals("")) {
			JsonUtils.putValue(jsonObject,
						StringDecoder.decode(new byte[]{}, 66), adLabel.channel);
		}

		// A zero bid floor is left out; any non-zero long value is written as it is.
		if (adLabel.cpmBidFloor != 0) {
			JsonUtils.putValue(jsonObject,
						StringDecoder.decode(new byte[]{}, 68), adLabel.cpmBidFloor);
		}
		return jsonObject;
	}
}
