/*
 * Converts an AppInfo model to and from a JSONObject, field by field, for callers that hold only
 * the generic JsonModel and JsonConverter types. The two public methods cast the model to AppInfo
 * and hand off to private static helpers, so passing a model of any other type makes the cast
 * throw ClassCastException. Reading fills each handled field with optInt, optString or optBoolean
 * and turns the text of a JSON null into an empty string. Writing skips fields left at zero,
 * false, null or empty, so a default value is left out of the output rather than written. Each
 * JSON key is produced at run time by a resolver call, not taken from a literal.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.support.codec.decoder.StringDecoder;

import com.textguard.runtime.codec.StringResolver;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppInfoJsonParser2
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((AppInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AppInfo) jsonmodel, jsonobject);
    }

    /**
     * A null input returns at once and leaves the model as it was. A missing key falls back to the
     * opt defaults: 0 for ints, "" for strings and false for booleans. A wrongly typed value also
     * falls back, unless org.json can coerce it, as it does with "5" for an int.
     */
    private static void parseJson(AppInfo bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        bianhao.type = jsonobject.optInt(StringResolver.resolve(new byte[]{}, 94));
        bianhao.appName = jsonobject.optString(StringResolver.resolve(new byte[]{}, 58));
        // When the key holds JSON null, optString returns the text "null", and a real string value
        // "null" looks the same. Both become "", so code reading this model and toJson below treat
        // them as absent. The same check follows each string field.
        if (JSONObject.NULL.toString()
                .equals(bianhao.appName)) {
            bianhao.appName = "";
        }
        bianhao.pkgName = jsonobject.optString(StringResolver.resolve(new byte[]{}, 34));
        if (JSONObject.NULL.toString()
                .equals(bianhao.pkgName)) {
            bianhao.pkgName = "";
        }
        bianhao.version = jsonobject.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString()
                .equals(bianhao.version)) {
            bianhao.version = "";
        }
        bianhao.versionCode = jsonobject.optInt(StringResolver.resolve(new byte[]{}, 51));
        bianhao.permissionLevel = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 135));
        bianhao.md5 = jsonobject.optString(StringDecoder.decode(new byte[]{}, 30));
        if (JSONObject.NULL.toString()
                .equals(bianhao.md5)) {
            bianhao.md5 = "";
        }
        bianhao.url = jsonobject.optString(StringResolver.resolve(new byte[]{}, 46));
        if (JSONObject.NULL.toString()
                .equals(bianhao.url)) {
            bianhao.url = "";
        }
        bianhao.deepLink = jsonobject.optString(StringResolver.resolve(new byte[]{}, 128));
        if (JSONObject.NULL.toString()
                .equals(bianhao.deepLink)) {
            bianhao.deepLink = "";
        }
        bianhao.icon = jsonobject.optString(StringResolver.resolve(new byte[]{}, 119));
        if (JSONObject.NULL.toString()
                .equals(bianhao.icon)) {
            bianhao.icon = "";
        }
        bianhao.developer = jsonobject.optString(StringDecoder.decode(new byte[]{}, 30));
        if (JSONObject.NULL.toString()
                .equals(bianhao.developer)) {
            bianhao.developer = "";
        }
        bianhao.appId = jsonobject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString()
                .equals(bianhao.appId)) {
            bianhao.appId = "";
        }
        bianhao.appDesc = jsonobject.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString()
                .equals(bianhao.appDesc)) {
            bianhao.appDesc = "";
        }
        // optBoolean gives false for a missing key and also accepts the strings "true" and
        // "false".
        bianhao.allowDownload = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 4));
        bianhao.allowInstall = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 96));
        bianhao.allowOpen = jsonobject.optBoolean(StringResolver.resolve(new byte[]{}, 105));
    }

    /**
     * When the caller passes null, a fresh object is created and returned. Otherwise the given
     * object is filled in place and returned, so keys already in it stay unless one of the puts
     * below overwrites them.
     */
    private static JSONObject toJson(AppInfo bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Int fields equal to 0 are omitted. For example, versionCode 0 writes nothing, which is
        // what optInt would report for a missing key anyway.
        if (bianhao.type != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 49), bianhao.type);
        }
        // Null and "" are both skipped, matching parseJson's mapping of JSON null to "". A value
        // of " " is not empty and is written.
        if (bianhao.appName != null && !bianhao.appName.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 54), bianhao.appName);
        }
        if (bianhao.pkgName != null && !bianhao.pkgName.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 120), bianhao.pkgName);
        }
        if (bianhao.version != null && !bianhao.version.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 141), bianhao.version);
        }
        if (bianhao.versionCode != 0) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 191), bianhao.versionCode);
        }
        if (bianhao.permissionLevel != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 40), bianhao.permissionLevel);
        }
        if (bianhao.md5 != null && !bianhao.md5.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 166), bianhao.md5);
        }
        if (bianhao.url != null && !bianhao.url.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 165), bianhao.url);
        }
        if (bianhao.deepLink != null && !bianhao.deepLink.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 208), bianhao.deepLink);
        }
        if (bianhao.icon != null && !bianhao.icon.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 46), bianhao.icon);
        }
        if (bianhao.developer != null && !bianhao.developer.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 40), bianhao.developer);
        }
        if (bianhao.appId != null && !bianhao.appId.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 9), bianhao.appId);
        }
        if (bianhao.appDesc != null && !bianhao.appDesc.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 55), bianhao.appDesc);
        }
        // Only true is written. A false flag is left out, which optBoolean would report for a
        // missing key in any case.
        if (bianhao.allowDownload) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 89), bianhao.allowDownload);
        }
        if (bianhao.allowInstall) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 224), bianhao.allowInstall);
        }
        if (bianhao.allowOpen) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 151), bianhao.allowOpen);
        }
        return jsonobject;
    }
}
