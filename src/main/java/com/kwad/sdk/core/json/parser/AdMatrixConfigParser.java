/*
 * Converts an auto-close info model, made of a close type and a seconds count, to and from a
 * JSONObject. The two overrides cast the generic JsonModel and hand it to static helpers, so
 * passing any other model type throws ClassCastException. Reading fills the fields in place.
 * Writing adds only non-zero fields, because optInt reads a missing key back as 0.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdMatrixConfigParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((com.kwad.components.ad.webbridge.js.handler.AutoCloseHandler.CloseInfo) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((com.kwad.components.ad.webbridge.js.handler.AutoCloseHandler.CloseInfo) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(com.kwad.components.ad.webbridge.js.handler.AutoCloseHandler.CloseInfo closeInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optInt yields 0 when the key is absent or its value cannot be read as a number. A
		// numeric string such as "5" is coerced to 5.
		closeInfo.type = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 19));
		closeInfo.seconds = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 115));
	}
	
	private static JSONObject toJson(com.kwad.components.ad.webbridge.js.handler.AutoCloseHandler.CloseInfo closeInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (closeInfo.type != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 203), closeInfo.type);
		}
		if (closeInfo.seconds != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 105), closeInfo.seconds);
		}
		return jsonObject;
	}
}
