/*
 * Maps the single integer visibility field of VisibilityParams to and from JSON. The field is read
 * with optInt, giving 0 when missing, and written only when non-zero into the given object or a
 * new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsViewVisibilityHandler.VisibilityParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.text.codec.TextDecoder;

import org.json.JSONObject;

public final class VisibilityJsonParser
					implements JsonConverter {

	@Override
	public final void parseJson(JsonModel json, JSONObject jsonObject) {
		fillFromJson((VisibilityParams) json, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
		return toJson((VisibilityParams) json, jsonObject);
	}

	private static void fillFromJson(VisibilityParams json, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		json.visibility = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 44));
	}

	private static JSONObject toJson(VisibilityParams json, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// A visibility of 0 adds no key, and reading the resulting object back still gives 0
		// through optInt's default.
		if (json.visibility != 0) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 141), json.visibility);
		}
		return jsonObject;
	}
}
