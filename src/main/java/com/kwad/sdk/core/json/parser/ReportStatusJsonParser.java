/*
 * Reads and writes the status, code, url, message and extra fields of a CommonReportBuilder as
 * JSON, following the same pattern as the other converters. The public methods cast and delegate,
 * the reader tolerates a null object and turns "null" text into empty strings, and the writer
 * leaves out zero and empty values under keys decoded at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report2.CommonReportBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.text.codec.TextDecoder;
import guard.runtime.text.codec.primary.StringDecoder;

import org.json.JSONObject;

public final class ReportStatusJsonParser
					implements JsonConverter {

	@Override
	public final void parseJson(JsonModel json, JSONObject jsonObject) {
		fillFromJson((CommonReportBuilder) json, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
		return toJson((CommonReportBuilder) json, jsonObject);
	}

	/**
	 * status and code fall back to 0 when absent or non-numeric, and the three strings fall back
	 * to "" with any "null" text cleared.
	 */
	private static void fillFromJson(CommonReportBuilder json, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		json.status = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 56));
		json.code = jsonObject.optInt(StringDecoder.decode(new byte[] {}, 192));
		json.url = jsonObject.optString(StringDecoder.decode(new byte[] {}, 127));
		if (JSONObject.NULL.toString().equals(json.url)) {
			json.url = "";
		}
		json.message = jsonObject.optString(TextDecoder.decode(new byte[] {}, 88));
		if (JSONObject.NULL.toString().equals(json.message)) {
			json.message = "";
		}
		json.extra = jsonObject.optString(TextDecoder.decode(new byte[] {}, 96));
		if (JSONObject.NULL.toString().equals(json.extra)) {
			json.extra = "";
		}
	}

	private static JSONObject toJson(CommonReportBuilder json, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// A status or code of 0 is left out; for example, a report with status 0, code 0 and only
		// url set produces an object holding just the url key.
		if (json.status != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 220), json.status);
		}
		if (json.code != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 118), json.code);
		}
		if (json.url != null
			&& !json.url.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 146), json.url);
		}
		if (json.message != null
			&& !json.message.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 28), json.message);
		}
		if (json.extra != null
			&& !json.extra.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 96), json.extra);
		}
		return jsonObject;
	}
}
