/*
 * Converts a template data entry, made of a show time, a delay time and a data string, between the
 * model and JSON. The overrides cast the generic model and delegate to static helpers. On read, a
 * null input object leaves the model unchanged. On write, a new JSONObject is made when none is
 * given.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((AdMatrixInfo.TemplateData) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((AdMatrixInfo.TemplateData) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(AdMatrixInfo.TemplateData templateData, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optLong gives 0 for a missing or non-numeric value and truncates fractions, so 2.7 reads
		// as 2.
		templateData.templateShowTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 238));
		templateData.templateDelayTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 110));
		templateData.data = jsonObject.optString(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 130));
		if (JSONObject.NULL.toString().equals(templateData.data)) {
			templateData.data = "";
		}
	}
	
	private static JSONObject toJson(AdMatrixInfo.TemplateData templateData, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Zero times are skipped. Since reading a missing key yields 0, the value still comes back
		// the same.
		if (templateData.templateShowTime != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 141), templateData.templateShowTime);
		}
		if (templateData.templateDelayTime != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 240), templateData.templateDelayTime);
		}
		if (templateData.data != null && !templateData.data.equals("")) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 208), templateData.data);
		}
		return jsonObject;
	}
}
