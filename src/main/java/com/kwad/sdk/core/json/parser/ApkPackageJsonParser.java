/*
 * Moves the fields of an ApkDownloadInfo between the model and a JSONObject: app id, name, icon
 * URL, package URL, version, package name, load type, package type and auto-install flag.
 * parseJson and toJson cast the model and delegate to private static readFields and writeFields.
 * Strings are read with optString, and numbers and flags with optInt and optBoolean, so absent
 * keys become "", 0 or false. writeFields skips null or empty strings, zero numbers and a false
 * flag, which limits the output to fields that carry values.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.g.download.ApkDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ApkPackageJsonParser implements JsonConverter {
    /**
     * Passing a JsonModel that is not an ApkDownloadInfo throws ClassCastException here.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ApkDownloadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ApkDownloadInfo) model, json);
    }

    private static void readFields(ApkDownloadInfo model, JSONObject json) {
        // With a null object nothing is assigned, so the model keeps its prior values.
        if (json == null) {
            return;
        }
        model.appId = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 251));
        // optString turns a JSON null into the text "null". Comparing with
        // JSONObject.NULL.toString() maps that back to "", and it also maps a literal "null"
        // string to "". The same check follows every string read below.
        if (JSONObject.NULL.toString().equals(model.appId)) {
            model.appId = "";
        }
        model.appName = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
        }
        model.appIconUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(model.appIconUrl)) {
            model.appIconUrl = "";
        }
        model.packageUrl = json.optString(StringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(model.packageUrl)) {
            model.packageUrl = "";
        }
        model.version = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
        }
        model.packageName = json.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(model.packageName)) {
            model.packageName = "";
        }
        // optInt coerces numeric strings such as "2" to 2 and yields 0 when the key is absent or
        // the value is not a number.
        model.loadType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 12));
        model.packageType = json.optInt(StringDecoder.decode(new byte[]{}, 72));
        model.autoInstall = json.optBoolean(StringDecoder.decode(new byte[]{}, 56));
    }

    private static JSONObject writeFields(ApkDownloadInfo model, JSONObject json) {
        // Callers can pass an existing object to add these fields to it; a null one is replaced by
        // a new object.
        if (json == null) {
            json = new JSONObject();
        }
        String str = model.appId;
        // Both null and "" are left out, which matches the "" the reader gives for a missing key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), model.appId);
        }
        String str2 = model.appName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), model.appName);
        }
        String str3 = model.appIconUrl;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 84), model.appIconUrl);
        }
        String str4 = model.packageUrl;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 138), model.packageUrl);
        }
        String str5 = model.version;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), model.version);
        }
        String str6 = model.packageName;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 255), model.packageName);
        }
        int i = model.loadType;
        // Zero is treated as unset and not written; a later read gets 0 back from optInt, so the
        // value survives a round trip.
        if (i != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), i);
        }
        int i2 = model.packageType;
        if (i2 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), i2);
        }
        // Only true is written, because false is the optBoolean default on read.
        if (model.autoInstall) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 137), model.autoInstall);
        }
        return json;
    }
}
