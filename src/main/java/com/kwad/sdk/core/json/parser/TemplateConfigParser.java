/*
 * Converts a TemplateConfig, three text fields for an H5 page (URL, version and checksum), between
 * the model and a JSONObject. The interface methods cast and delegate. Parsing overwrites each
 * field and defaults a missing key to an empty string. Writing skips null or empty fields, so a
 * round trip keeps empty values empty.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((TemplateConfig) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((TemplateConfig) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(TemplateConfig tempconfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		tempconfig.h5Url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 74));
		// optString renders a JSON null as "null". Each field is reset to an empty string in that
		// case, so it matches the missing-key result and toJson then leaves it out.
		if (JSONObject.NULL.toString().equals(tempconfig.h5Url)) {
			tempconfig.h5Url = "";
		}
		tempconfig.h5Version = jsonObject.optString(StringDecoder.decode(new byte[]{}, 116));
		if (JSONObject.NULL.toString().equals(tempconfig.h5Version)) {
			tempconfig.h5Version = "";
		}
		tempconfig.h5Checksum = jsonObject.optString(StringDecoder.decode(new byte[]{}, 159));
		if (JSONObject.NULL.toString().equals(tempconfig.h5Checksum)) {
			tempconfig.h5Checksum = "";
		}
	}
	
	private static JSONObject toJson(TemplateConfig tempconfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Null and "" are treated alike and produce no key.
		if (tempconfig.h5Url != null && !tempconfig.h5Url.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), tempconfig.h5Url);
		}
		if (tempconfig.h5Version != null && !tempconfig.h5Version.equals("")) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 35), tempconfig.h5Version);
		}
		if (tempconfig.h5Checksum != null && !tempconfig.h5Checksum.equals("")) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 255), tempconfig.h5Checksum);
		}
		return jsonObject;
	}
}
