/*
 * Maps a DeviceInfoHandler.DeviceAppInfo to and from a JSONObject: identifiers, app details, OS
 * and hardware figures. The public JsonConverter methods cast the model and call private static
 * overloads. parseJson reads string fields with optString and turns the text "null" into an empty
 * string. It reads int fields with optInt, which gives 0 for missing or non-numeric values. toJson
 * writes a field only when it is non-empty or non-zero, so absent and default values are both left
 * out of the output.
 */
package com.kwad.sdk.core.json.parser;

import obfuscated.runtime.strings.codec.impl.StringDecoder;

import com.guard.runtime.text.TextDecoder;
import com.kwad.components.core.webview.jshandler.DeviceInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DeviceAppInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // A model of any other type makes the cast throw ClassCastException before any field is
        // touched.
        parseJson((DeviceInfoHandler.DeviceAppInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toJson((DeviceInfoHandler.DeviceAppInfo) obj, json);
    }

    // String fields read as JSON null ("null") are stored as empty strings
    private static void parseJson(DeviceInfoHandler.DeviceAppInfo deviceAppInfo, JSONObject json) {
        // A null source returns at once, so the model keeps whatever values it already had.
        if (json == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so after the check below imei
        // is never null; the same holds for every string field read in this method.
        deviceAppInfo.imei = json.optString(StringDecoder.decode(new byte[]{}, 69));
        // The check compares against the text of JSONObject.NULL, so a genuine string value "null"
        // is cleared as well as a JSON null.
        if (JSONObject.NULL.toString().equals(deviceAppInfo.imei)) {
            deviceAppInfo.imei = "";
        }
        // Int fields get no cleanup: optInt already gives 0 when the key is absent or the value is
        // not numeric.
        deviceAppInfo.osType = json.optInt(TextDecoder.decode(new byte[]{}, 182));
        deviceAppInfo.osVersion = json.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.osVersion)) {
            deviceAppInfo.osVersion = "";
        }
        deviceAppInfo.screenWidth = json.optInt(TextDecoder.decode(new byte[]{}, 99));
        deviceAppInfo.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 226));
        deviceAppInfo.appVersion = json.optString(TextDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.appVersion)) {
            deviceAppInfo.appVersion = "";
        }
        deviceAppInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.appName)) {
            deviceAppInfo.appName = "";
        }
        deviceAppInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.appId)) {
            deviceAppInfo.appId = "";
        }
        deviceAppInfo.packageName = json.optString(TextDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.packageName)) {
            deviceAppInfo.packageName = "";
        }
        deviceAppInfo.brand = json.optString(TextDecoder.decode(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.brand)) {
            deviceAppInfo.brand = "";
        }
        deviceAppInfo.model = json.optString(TextDecoder.decode(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.model)) {
            deviceAppInfo.model = "";
        }
        deviceAppInfo.language = json.optString(TextDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.language)) {
            deviceAppInfo.language = "";
        }
        deviceAppInfo.screenHeight = json.optInt(TextDecoder.decode(new byte[]{}, 53));
        deviceAppInfo.network = json.optString(TextDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.network)) {
            deviceAppInfo.network = "";
        }
        deviceAppInfo.ramSize = json.optInt(TextDecoder.decode(new byte[]{}, 52));
        deviceAppInfo.romVersion = json.optString(StringDecoder.decode(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.romVersion)) {
            deviceAppInfo.romVersion = "";
        }
        deviceAppInfo.androidId = json.optString(TextDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(deviceAppInfo.androidId)) {
            deviceAppInfo.androidId = "";
        }
        // The storage, CPU and battery figures are stored as read, with no range check, so
        // negative or out-of-range numbers pass through unchanged.
        deviceAppInfo.totalStorage = json.optInt(TextDecoder.decode(new byte[]{}, 223));
        deviceAppInfo.availableStorage = json.optInt(TextDecoder.decode(new byte[]{}, 99));
        deviceAppInfo.cpuCount = json.optInt(StringDecoder.decode(new byte[]{}, 10));
        deviceAppInfo.batteryLevel = json.optInt(TextDecoder.decode(new byte[]{}, 218));
    }

    private static JSONObject toJson(DeviceInfoHandler.DeviceAppInfo deviceAppInfo, JSONObject json) {
        // A null target makes a fresh JSONObject; otherwise fields are added to the caller's
        // object, which is also what is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so a value cleared to "" during
        // parsing is left out rather than written as an empty string.
        if (deviceAppInfo.imei != null && !deviceAppInfo.imei.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 136), deviceAppInfo.imei);
        }
        // Ints are skipped when 0, so a field that parsed to 0 because its key was missing stays
        // missing in the output; a real reading of 0 cannot be told apart and is dropped too.
        if (deviceAppInfo.osType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), deviceAppInfo.osType);
        }
        if (deviceAppInfo.osVersion != null && !deviceAppInfo.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), deviceAppInfo.osVersion);
        }
        if (deviceAppInfo.screenWidth != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 96), deviceAppInfo.screenWidth);
        }
        if (deviceAppInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), deviceAppInfo.sdkType);
        }
        if (deviceAppInfo.appVersion != null && !deviceAppInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 124), deviceAppInfo.appVersion);
        }
        if (deviceAppInfo.appName != null && !deviceAppInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 132), deviceAppInfo.appName);
        }
        if (deviceAppInfo.appId != null && !deviceAppInfo.appId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 160), deviceAppInfo.appId);
        }
        if (deviceAppInfo.packageName != null && !deviceAppInfo.packageName.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 242), deviceAppInfo.packageName);
        }
        if (deviceAppInfo.brand != null && !deviceAppInfo.brand.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), deviceAppInfo.brand);
        }
        if (deviceAppInfo.model != null && !deviceAppInfo.model.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 193), deviceAppInfo.model);
        }
        if (deviceAppInfo.language != null && !deviceAppInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), deviceAppInfo.language);
        }
        if (deviceAppInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), deviceAppInfo.screenHeight);
        }
        if (deviceAppInfo.network != null && !deviceAppInfo.network.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), deviceAppInfo.network);
        }
        if (deviceAppInfo.ramSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), deviceAppInfo.ramSize);
        }
        if (deviceAppInfo.romVersion != null && !deviceAppInfo.romVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 101), deviceAppInfo.romVersion);
        }
        // androidId and imei are emitted only when present, so output for a device without them
        // simply lacks those keys.
        if (deviceAppInfo.androidId != null && !deviceAppInfo.androidId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 72), deviceAppInfo.androidId);
        }
        if (deviceAppInfo.totalStorage != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 61), deviceAppInfo.totalStorage);
        }
        if (deviceAppInfo.availableStorage != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 240), deviceAppInfo.availableStorage);
        }
        if (deviceAppInfo.cpuCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), deviceAppInfo.cpuCount);
        }
        if (deviceAppInfo.batteryLevel != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), deviceAppInfo.batteryLevel);
        }
        // The returned object holds only the fields that passed their checks, so it is empty when
        // every field is at its default.
        return json;
    }
}
