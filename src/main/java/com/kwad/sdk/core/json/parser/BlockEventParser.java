/*
 * Reads and writes one stack sample of a block event as JSON: start and end times, a repeat count,
 * a merged flag and the stack trace text. parseJson and toJson cast the JsonModel to the sample
 * type and hand off to static helpers. Those helpers either fill the sample in place or add keys
 * to the given JSONObject, or to a new one when none is given. Fields at their default are left
 * out on write, except the repeat count.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockEventParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((BlockEvent.StackSample) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((BlockEvent.StackSample) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(BlockEvent.StackSample sample, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		sample.startTime = jsonObject.optLong(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 125));
		// the fallback count is itself stored as a decoded string
		sample.repeatCount = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 181), new Integer(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 248)));
		sample.merged = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 22));
		sample.stackTrace = jsonObject.optString(StringDecoder.decode(new byte[]{}, 53));
		// optString turns a JSON null into the text "null", so this maps it back to an empty
		// string. A literal "null" string is cleared the same way.
		if (JSONObject.NULL.toString().equals(sample.stackTrace)) {
			sample.stackTrace = "";
		}
		sample.endTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 54));
	}
	
	private static JSONObject toJson(BlockEvent.StackSample sample, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (sample.startTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 75), sample.startTime);
		}
		// Written even when 0, because reading uses a fallback rather than 0 for a missing key.
		// Leaving the key out would let a zero count come back as the fallback.
		JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 80), sample.repeatCount);
		if (sample.merged) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), sample.merged);
		}
		if (sample.stackTrace != null && !sample.stackTrace.equals("")) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 182), sample.stackTrace);
		}
		if (sample.endTime != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 17), sample.endTime);
		}
		return jsonObject;
	}
}
