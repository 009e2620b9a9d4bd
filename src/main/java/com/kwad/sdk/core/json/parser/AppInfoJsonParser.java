/*
 * Converts an AppInfo model to and from a JSONObject through the JsonConverter interface. The two
 * public methods only cast the generic JsonModel and hand off to private static helpers.
 * fillFromJson copies each key into the matching field, and toJson writes each field back under a
 * key built at run time by TextDecoder or StringDecoder. Reading turns missing strings and "null"
 * text into empty strings. Writing skips empty strings, zero numbers and a false flag, so fields
 * left at those defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handlers.AppInfoHandler.AppInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.text.codec.TextDecoder;
import guard.runtime.text.codec.primary.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser
					implements JsonConverter {

	/**
	 * Casts the model to AppInfo before delegating, so passing any other JsonModel throws
	 * ClassCastException; a null jsonObject leaves the model unchanged.
	 */
	@Override
	public final void parseJson(JsonModel json, JSONObject jsonObject) {
		fillFromJson((AppInfo) json, jsonObject);
	}

	/**
	 * Casts to AppInfo like parseJson and returns the object the helper filled: the caller's own
	 * object when one is passed, or a new one when it is null.
	 */
	@Override
	public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
		return toJson((AppInfo) json, jsonObject);
	}

	/**
	 * Overwrites every listed field in turn, one key each, so fields with no key in the object get
	 * optString's empty string, optInt's 0 or optBoolean's false instead of keeping their earlier
	 * values. A null object returns early, the only case in which the model is left as it was.
	 */
	private static void fillFromJson(AppInfo json, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		json.packageName = jsonObject.optString(StringDecoder.decode(new byte[] {}, 184));
		// The check maps any string equal to JSONObject.NULL.toString(), the text "null", to
		// empty, so a JSON null or the literal string "null" never reaches the model as that
		// four-letter text. Each string field below repeats the same two steps.
		if (JSONObject.NULL.toString().equals(json.packageName)) {
			json.packageName = "";
		}
		// Number fields need no such check: optInt returns 0 when the key is absent or its value
		// is not numeric, so a value of "abc" gives 0, while a numeric string such as "12" is
		// coerced to 12.
		json.sdkVersionCode = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 15));
		json.appKey = jsonObject.optString(StringDecoder.decode(new byte[] {}, 228));
		if (JSONObject.NULL.toString().equals(json.appKey)) {
			json.appKey = "";
		}
		json.apiVersion = jsonObject.optString(StringDecoder.decode(new byte[] {}, 44));
		if (JSONObject.NULL.toString().equals(json.apiVersion)) {
			json.apiVersion = "";
		}
		json.apiVersionCode = jsonObject.optInt(StringDecoder.decode(new byte[] {}, 134));
		json.sdkType = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 225));
		json.appVersion = jsonObject.optString(StringDecoder.decode(new byte[] {}, 61));
		if (JSONObject.NULL.toString().equals(json.appVersion)) {
			json.appVersion = "";
		}
		json.appName = jsonObject.optString(TextDecoder.decode(new byte[] {}, 190));
		if (JSONObject.NULL.toString().equals(json.appName)) {
			json.appName = "";
		}
		json.appId = jsonObject.optString(StringDecoder.decode(new byte[] {}, 130));
		if (JSONObject.NULL.toString().equals(json.appId)) {
			json.appId = "";
		}
		json.extraInfo = jsonObject.optString(StringDecoder.decode(new byte[] {}, 224));
		if (JSONObject.NULL.toString().equals(json.extraInfo)) {
			json.extraInfo = "";
		}
		json.uuid = jsonObject.optString(TextDecoder.decode(new byte[] {}, 62));
		if (JSONObject.NULL.toString().equals(json.uuid)) {
			json.uuid = "";
		}
		json.ext = jsonObject.optString(StringDecoder.decode(new byte[] {}, 131));
		if (JSONObject.NULL.toString().equals(json.ext)) {
			json.ext = "";
		}
		json.networkType = jsonObject.optString(TextDecoder.decode(new byte[] {}, 43));
		if (JSONObject.NULL.toString().equals(json.networkType)) {
			json.networkType = "";
		}
		json.cpuModel = jsonObject.optString(TextDecoder.decode(new byte[] {}, 24));
		if (JSONObject.NULL.toString().equals(json.cpuModel)) {
			json.cpuModel = "";
		}
		json.model = jsonObject.optString(StringDecoder.decode(new byte[] {}, 205));
		if (JSONObject.NULL.toString().equals(json.model)) {
			json.model = "";
		}
		json.ramInfo = jsonObject.optString(TextDecoder.decode(new byte[] {}, 24));
		if (JSONObject.NULL.toString().equals(json.ramInfo)) {
			json.ramInfo = "";
		}
		json.platform = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 241));
		json.osVersion = jsonObject.optString(TextDecoder.decode(new byte[] {}, 73));
		if (JSONObject.NULL.toString().equals(json.osVersion)) {
			json.osVersion = "";
		}
		json.screenDensity = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 131));
		json.language = jsonObject.optString(StringDecoder.decode(new byte[] {}, 86));
		if (JSONObject.NULL.toString().equals(json.language)) {
			json.language = "";
		}
		json.locale = jsonObject.optString(TextDecoder.decode(new byte[] {}, 121));
		if (JSONObject.NULL.toString().equals(json.locale)) {
			json.locale = "";
		}
		json.deviceId = jsonObject.optString(TextDecoder.decode(new byte[] {}, 160));
		if (JSONObject.NULL.toString().equals(json.deviceId)) {
			json.deviceId = "";
		}
		// optBoolean yields false when the key is missing, and toJson writes this flag only when
		// it is true, so false and absent look the same after a round trip.
		json.debugMode = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 30));
		json.screenWidth = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 82));
		json.screenHeight = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 132));
		json.macAddress = jsonObject.optString(StringDecoder.decode(new byte[] {}, 237));
		if (JSONObject.NULL.toString().equals(json.macAddress)) {
			json.macAddress = "";
		}
		json.oaid = jsonObject.optString(TextDecoder.decode(new byte[] {}, 129));
		if (JSONObject.NULL.toString().equals(json.oaid)) {
			json.oaid = "";
		}
		json.imei = jsonObject.optString(TextDecoder.decode(new byte[] {}, 205));
		if (JSONObject.NULL.toString().equals(json.imei)) {
			json.imei = "";
		}
		json.imsi = jsonObject.optString(TextDecoder.decode(new byte[] {}, 117));
		if (JSONObject.NULL.toString().equals(json.imsi)) {
			json.imsi = "";
		}
		json.statusBarHeight = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 192));
		json.titleBarHeight = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 177));
		json.sdkSource = jsonObject.optString(StringDecoder.decode(new byte[] {}, 216));
		if (JSONObject.NULL.toString().equals(json.sdkSource)) {
			json.sdkSource = "";
		}
	}

	/**
	 * Adds keys to the given object, or to a new one when it is null, and returns that object.
	 * Passing an existing object therefore merges these keys in beside any it already holds. Every
	 * field is guarded so that default values are not written.
	 */
	private static JSONObject toJson(AppInfo json, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Strings are written only when non-null and non-empty; for example, a packageName of ""
		// or null adds no key, and reading the result back with fillFromJson yields "" through
		// optString's default.
		if (json.packageName != null
			&& !json.packageName.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 197), json.packageName);
		}
		// Numeric fields are written only when non-zero, so a real value of 0 is left out and
		// reads back as 0 through optInt's default; the model ends with the same value either way.
		if (json.sdkVersionCode != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 13), json.sdkVersionCode);
		}
		if (json.appKey != null
			&& !json.appKey.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 22), json.appKey);
		}
		if (json.apiVersion != null
			&& !json.apiVersion.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 139), json.apiVersion);
		}
		if (json.apiVersionCode != 0) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 90), json.apiVersionCode);
		}
		if (json.sdkType != 0) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 214), json.sdkType);
		}
		if (json.appVersion != null
			&& !json.appVersion.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 117), json.appVersion);
		}
		if (json.appName != null
			&& !json.appName.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 255), json.appName);
		}
		if (json.appId != null
			&& !json.appId.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 110), json.appId);
		}
		if (json.extraInfo != null
			&& !json.extraInfo.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 110), json.extraInfo);
		}
		if (json.uuid != null
			&& !json.uuid.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 187), json.uuid);
		}
		if (json.ext != null
			&& !json.ext.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 161), json.ext);
		}
		if (json.networkType != null
			&& !json.networkType.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 35), json.networkType);
		}
		if (json.cpuModel != null
			&& !json.cpuModel.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 76), json.cpuModel);
		}
		if (json.model != null
			&& !json.model.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 209), json.model);
		}
		if (json.ramInfo != null
			&& !json.ramInfo.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 239), json.ramInfo);
		}
		if (json.platform != 0) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 75), json.platform);
		}
		if (json.osVersion != null
			&& !json.osVersion.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 19), json.osVersion);
		}
		if (json.screenDensity != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 195), json.screenDensity);
		}
		if (json.language != null
			&& !json.language.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 108), json.language);
		}
		if (json.locale != null
			&& !json.locale.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 55), json.locale);
		}
		if (json.deviceId != null
			&& !json.deviceId.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 211), json.deviceId);
		}
		// Written only when true, which matches optBoolean's false default on the reading side.
		if (json.debugMode) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 192), json.debugMode);
		}
		if (json.screenWidth != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 222), json.screenWidth);
		}
		if (json.screenHeight != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 87), json.screenHeight);
		}
		if (json.macAddress != null
			&& !json.macAddress.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 78), json.macAddress);
		}
		if (json.oaid != null
			&& !json.oaid.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 147), json.oaid);
		}
		if (json.imei != null
			&& !json.imei.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 147), json.imei);
		}
		if (json.imsi != null
			&& !json.imsi.equals("")) {
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[] {}, 90), json.imsi);
		}
		if (json.statusBarHeight != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 75), json.statusBarHeight);
		}
		if (json.titleBarHeight != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 0), json.titleBarHeight);
		}
		if (json.sdkSource != null
			&& !json.sdkSource.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 12), json.sdkSource);
		}
		// This is the same reference the caller passed in whenever it was non-null.
		return jsonObject;
	}
}
