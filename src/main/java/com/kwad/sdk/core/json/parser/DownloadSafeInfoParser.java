/*
 * Converts an AdInfo.DownloadSafeInfo model to and from a JSONObject through the JsonConverter
 * interface. parseJson casts the model and hands it to parseFields, which copies each key's value
 * into the matching field, turns JSON null strings into empty strings and passes the nested
 * compliance object to ComplianceInfo.parseJson. toJson casts the same way and calls buildJson,
 * which writes most fields only when they hold a non-default value. The caller must pass a model
 * that really is a DownloadSafeInfo, or the cast throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models; all the work is in the two
 * static helpers.
 */
public final class DownloadSafeInfoParser implements JsonConverter {
    /**
     * Fills the model in place. A null object leaves every field as it was, but a non-null object
     * with missing keys resets fields to optString's empty string, optLong's 0 and optBoolean's
     * false.
     */
    private static void parseFields(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "null" for JSON null values; those are stored as empty strings
        downloadSafeInfo.permissionInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong gives 0 for a missing or non-numeric value, and buildJson treats 0 as absent and
        // omits it.
        downloadSafeInfo.packageSize = jsonObject.optLong(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 170));
        downloadSafeInfo.appVersion = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // Missing or unreadable switch values read as false; optBoolean also accepts the strings
        // true and false in any letter case.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jsonObject.optBoolean(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 91));
        downloadSafeInfo.secWindowPopSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 81));
        // Unlike the two switches above, a missing downloadPauseEnable falls back to an explicit
        // default: Boolean(String) yields true only when the decoded string equals true ignoring
        // case, and false otherwise.
        downloadSafeInfo.downloadPauseEnable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 236), new Boolean(StringDecoder.decode(new byte[]{}, 255)).booleanValue());
        downloadSafeInfo.windowPopUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Same pattern as downloadPauseEnable: the default comes from parsing a decoded string
        // with Boolean(String), not from optBoolean's own false.
        downloadSafeInfo.webPageTipbarSwitch = jsonObject.optBoolean(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 198), new Boolean(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 81)).booleanValue());
        downloadSafeInfo.webPageTipbarText = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo is created on every non-null parse, even when the nested object
        // is absent. optJSONObject returns null for a missing key or a non-object value, and that
        // null is passed on to ComplianceInfo.parseJson.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 32)));
        downloadSafeInfo.recordNumber = jsonObject.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Writes into the given object, or into a new JSONObject when null is passed, and returns
     * whichever object was used, so a caller can add these keys to an existing object. Each string
     * field is skipped when null or empty, so a field that parseFields blanked from a JSON null is
     * left out rather than written as an empty string.
     */
    private static JSONObject buildJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 180), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 79), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 217), downloadSafeInfo.corporationName);
        }
        // A packageSize of exactly 0 counts as absent and is not written; negative and positive
        // sizes are written.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 109), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 231), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 75), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 70), downloadSafeInfo.introductionInfoUrl);
        }
        // Each of the two switches is written only when true; a false switch adds no key.
        boolean secWindowPopNoWifiSwitch = downloadSafeInfo.secWindowPopNoWifiSwitch;
        if (secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 223), secWindowPopNoWifiSwitch);
        }
        boolean secWindowPopSwitch = downloadSafeInfo.secWindowPopSwitch;
        if (secWindowPopSwitch) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 223), secWindowPopSwitch);
        }
        // Written on every call, false included, unlike the switches above. parseFields reads this
        // value with an explicit default rather than plain false.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 92), downloadSafeInfo.windowPopUrl);
        }
        // Also written unconditionally; its read in parseFields likewise uses an explicit default.
        JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 188), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 68), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 142), downloadSafeInfo.autoDownloadUrl);
        }
        // complianceInfo is handed to JsonUtils.putModel with no null or emptiness check here, so
        // how a null model is treated is left to putModel.
        JsonUtils.putModel(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 210), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 214), downloadSafeInfo.recordNumber);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other type throws ClassCastException here, before any field is read.
        parseFields((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Returns buildJson's result: the passed object with keys added, or a new object when null
        // was passed.
        return buildJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }
}
