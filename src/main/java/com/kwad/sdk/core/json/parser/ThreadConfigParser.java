/*
 * Converts a thread pool configuration between its model and JSON: a pool name plus sizing,
 * timing, reporting and level numbers. parseJson and toJson cast the generic JsonModel to the
 * config type and pass it to static helpers. Parsing assigns every field from its key, so absent
 * keys reset fields to 0 or an empty string rather than keeping old values. Writing adds each
 * field only when it is non-empty or non-zero, which limits the output to what differs from the
 * parse defaults.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.decoding.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonConverter {
	
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseFromJson((com.kwad.sdk.core.threads.ThreadConfig) jsonModel, jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((com.kwad.sdk.core.threads.ThreadConfig) jsonModel, jsonObject);
	}
	
	private static void parseFromJson(com.kwad.sdk.core.threads.ThreadConfig threadConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		threadConfig.poolName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 139));
		// A JSON null comes back from optString as "null" and is turned into an empty string, the
		// same as a missing name.
		if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
			threadConfig.poolName = "";
		}
		// Integer counts use optInt, which coerces numeric strings and truncates fractions, so "4"
		// and 4.9 both read as 4.
		threadConfig.coreSize = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 181));
		threadConfig.maxSize = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 163));
		threadConfig.queueSize = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 12));
		threadConfig.threshold = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 220));
		// keepAliveTime, delay, interval and duration are longs read with optLong, so a missing
		// key leaves each of them at 0.
		threadConfig.keepAliveTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 54));
		threadConfig.delay = jsonObject.optLong(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 178));
		threadConfig.interval = jsonObject.optLong(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 33));
		threadConfig.reportCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 241));
		threadConfig.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 102));
		threadConfig.level = jsonObject.optInt(com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 150));
	}
	
	private static JSONObject toJson(com.kwad.sdk.core.threads.ThreadConfig threadConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (threadConfig.poolName != null && !threadConfig.poolName.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 180), threadConfig.poolName);
		}
		// Example: coreSize 4, maxSize 0 and queueSize 16 write keys for 4 and 16 only. On reading
		// back, the missing max size comes out as 0 again.
		if (threadConfig.coreSize != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 184), threadConfig.coreSize);
		}
		if (threadConfig.maxSize != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 93), threadConfig.maxSize);
		}
		if (threadConfig.queueSize != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 178), threadConfig.queueSize);
		}
		if (threadConfig.threshold != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 200), threadConfig.threshold);
		}
		if (threadConfig.keepAliveTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 123), threadConfig.keepAliveTime);
		}
		if (threadConfig.delay != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 98), threadConfig.delay);
		}
		if (threadConfig.interval != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), threadConfig.interval);
		}
		if (threadConfig.reportCount != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 231), threadConfig.reportCount);
		}
		if (threadConfig.duration != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 221), threadConfig.duration);
		}
		if (threadConfig.level != 0) {
			JsonUtils.putValue(jsonObject, com.obfuscation.strings.codec.StringDecoder.decode(new byte[]{}, 200), threadConfig.level);
		}
		return jsonObject;
	}
}
