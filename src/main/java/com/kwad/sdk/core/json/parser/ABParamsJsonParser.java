/*
 * Converts ABParams to and from JSONObject for JsonConverter. parseJson reads five fields with opt
 * getters, so a missing key becomes 0 or "", and the text "null" becomes "". toJson writes only
 * fields that are not 0 and not null or empty. A value of 0 or "" is therefore left out and reads
 * back as the same default. Key strings are produced by decoder calls each time they are used.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.core.impl.StringDecoder;

import com.guard.text.decode.TextDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ABParamsJsonParser implements JsonConverter {

	/**
	 * The cast throws ClassCastException if jsonModel is not an ABParams.
	 */
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseABParams((ABParams) jsonModel, jsonObject);
	}


	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildABParamsJson((ABParams) jsonModel, jsonObject);
	}

	/**
	 * A null jsonObject leaves every field of abParams unchanged.
	 */
	private static void parseABParams(ABParams abParams, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		abParams.videoBlackAreaClick =
				jsonObject.optInt(StringDecoder.decode(new byte[]{}, 125));
		abParams.videoBlackAreaNewStyle =
				jsonObject.optInt(TextDecoder.decode(new byte[]{}, 47));
		abParams.drawActionBarTimes =
				jsonObject.optString(TextDecoder.decode(new byte[]{}, 231));
		// optString gives "null" for a JSON null value, so a null value and the literal string
		// "null" both become "".
		if (JSONObject.NULL.toString().equals(abParams.drawActionBarTimes)) {
			abParams.drawActionBarTimes = "";
		}

		abParams.showVideoAtH5 =
				jsonObject.optInt(TextDecoder.decode(new byte[]{}, 214));

		abParams.playableStyle =
				jsonObject.optInt(StringDecoder.decode(new byte[]{}, 46));
	}


	/**
	 * When jsonObject is null a new one is created; otherwise fields are added to the caller's
	 * object, which is also returned.
	 */
	private static JSONObject buildABParamsJson(ABParams abParams, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero is left out. On read, a missing key gives 0 from optInt, so the value stays the
		// same.
		if (abParams.videoBlackAreaClick != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 210), abParams.videoBlackAreaClick);
		}
		if (abParams.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 166), abParams.videoBlackAreaNewStyle);
		}
		// Skips both null and "", matching the "" that parsing produces for a missing or null
		// value.
		if (abParams.drawActionBarTimes != null && !abParams.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 233), abParams.drawActionBarTimes);
		}

		if (abParams.showVideoAtH5 != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 28), abParams.showVideoAtH5);
        }

		if (abParams.playableStyle != 0) {
			JsonUtils.putValue(jsonObject,
					TextDecoder.decode(new byte[]{}, 135), abParams.playableStyle);
		}
		return jsonObject;
	}
}
