/*
 * Converts a thread strategy setting, made of a mode, a limit and an interval, between the model
 * and a JSONObject. The interface methods cast the JsonModel and delegate to static helpers.
 * Reading overwrites all three fields, and absent keys become 0. Writing emits only non-zero
 * fields and returns the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadStrategyConfigParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((com.kwad.sdk.core.threads.ThreadStrategyConfig) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((com.kwad.sdk.core.threads.ThreadStrategyConfig) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(com.kwad.sdk.core.threads.ThreadStrategyConfig strategyConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		strategyConfig.mode = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 119));
		strategyConfig.limit = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 243));
		strategyConfig.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 57));
	}
	
	private static JSONObject toJson(com.kwad.sdk.core.threads.ThreadStrategyConfig strategyConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Example: mode 2, limit 0 and interval 500 produce two keys. Parsing that object restores
		// limit as 0, since optInt defaults missing keys to 0.
		if (strategyConfig.mode != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 46), strategyConfig.mode);
		}
		if (strategyConfig.limit != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 118), strategyConfig.limit);
		}
		if (strategyConfig.interval != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 150), strategyConfig.interval);
		}
		return jsonObject;
	}
}
