/*
 * Maps a template config map holding two nested template configs, one for coupon opening and one
 * for coupon info, to and from JSON. Each nested object is parsed by the TemplateConfig model's
 * own parseJson and written with JsonUtils.putModel under its key.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((SdkConfigData.TemplateConfigMap) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((SdkConfigData.TemplateConfigMap) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A new TemplateConfig replaces any existing one on every parse, even when the key is
		// missing. In that case, or when the value is not an object, optJSONObject returns null,
		// and that null is what the nested parseJson receives.
		templateConfigMap.couponOpenConfig = new TemplateConfig();
		templateConfigMap.couponOpenConfig.parseJson(jsonObject.optJSONObject(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 101)));
		templateConfigMap.couponInfoConfig = new TemplateConfig();
		templateConfigMap.couponInfoConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 108)));
	}
	
	private static JSONObject toJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 239), templateConfigMap.couponOpenConfig);
		JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 8), templateConfigMap.couponInfoConfig);
		return jsonObject;
	}
}
