/*
 * Converts an ApkInfo model to and from a JSONObject for the JsonConverter interface. parseJson
 * and toJson only cast the model and delegate to the private static readFields and writeFields.
 * Reading copies each key into the matching field: missing strings become "" and missing numbers
 * become 0. Writing adds only fields that hold a non-empty string or a non-zero number, so an
 * all-default model turns into an empty object. The class has no fields, so nothing is shared
 * between calls.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ApkInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the caller passes any other JsonModel type.
        // readFields changes the model in place and returns nothing.
        readFields((com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // If json is null, writeFields makes a new object. Otherwise keys are added to the
        // caller's object, and that same object is returned.
        return writeFields((com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo) model, json);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo apkInfo, JSONObject json) {
        // A null source leaves every field of the model untouched, so it keeps whatever values it
        // had before this call.
        if (json == null) {
            return;
        }
        apkInfo.appName = json.optString(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 54));
        // optString can return the text "null" for a JSON null, and this comparison turns that
        // into "". The field ends up "" whether the key is absent, null or empty. A literal string
        // value "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        apkInfo.pkgName = json.optString(StringDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(apkInfo.pkgName)) {
            apkInfo.pkgName = "";
        }
        apkInfo.version = json.optString(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        // Numeric fields need no null check, because optInt and optLong already return 0 when the
        // key is missing or its value cannot be read as a number. For example, a value "abc" gives
        // versionCode 0.
        apkInfo.versionCode = json.optInt(StringDecoder.decode(new byte[]{}, 154));
        apkInfo.size = json.optLong(StringDecoder.decode(new byte[]{}, 65));
        apkInfo.md5 = json.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        apkInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(apkInfo.url)) {
            apkInfo.url = "";
        }
        apkInfo.icon = json.optString(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(apkInfo.icon)) {
            apkInfo.icon = "";
        }
        apkInfo.description = json.optString(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(apkInfo.description)) {
            apkInfo.description = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo apkInfo,
                                          JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = apkInfo.appName;
        // Null and empty strings are both skipped. So a model read from JSON with no appName key
        // writes no appName key back.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 239), apkInfo.appName);
        }
        String pkgName = apkInfo.pkgName;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), apkInfo.pkgName);
        }
        String version = apkInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), apkInfo.version);
        }
        // Zero counts as unset for numbers. A versionCode or size of 0 is left out rather than
        // written, and a later read gets the same 0 from optInt's default.
        if (apkInfo.versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), apkInfo.versionCode);
        }
        if (apkInfo.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), apkInfo.size);
        }
        String md5 = apkInfo.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 132), apkInfo.md5);
        }
        String url = apkInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 71), apkInfo.url);
        }
        String icon = apkInfo.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 128), apkInfo.icon);
        }
        String description = apkInfo.description;
        if (description != null && !description.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), apkInfo.description);
        }
        // Returns the object passed in, or the new one made above, with only the non-default
        // fields added.
        return json;
    }
}
