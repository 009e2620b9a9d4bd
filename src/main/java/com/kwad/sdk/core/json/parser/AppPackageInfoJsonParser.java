/*
 * Converts an AppPackageInfo's two string fields to and from a JSONObject, for callers that hold
 * it only as a JsonModel. The public JsonConverter methods cast the model and forward to private
 * static overloads. parseJson fills the fields from the object. toJson writes them into a given or
 * new object and skips any name that is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import strings.guard.runtime.codec.decode.StringDecoder;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppPackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.protect.codec.StringCipher;

import org.json.JSONObject;

public final class AppPackageInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AppPackageInfo; toJson below
        // casts the same way.
        parseJson((AppPackageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AppPackageInfo) model, json);
    }

    private static void parseJson(AppPackageInfo appPackageInfo, JSONObject json) {
        // A null object returns at once, so the model keeps its previous names instead of being
        // cleared.
        if (json == null) {
            return;
        }
        appPackageInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 253));
        // optString yields the text of JSONObject.NULL when the key holds a JSON null, so that
        // text is folded into an empty string, matching what a missing key gives.
        if (JSONObject.NULL.toString().equals(appPackageInfo.appName)) {
            appPackageInfo.appName = "";
        }
        appPackageInfo.packageName = json.optString(StringDecoder.decode(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(appPackageInfo.packageName)) {
            appPackageInfo.packageName = "";
        }
    }

    private static JSONObject toJson(AppPackageInfo appPackageInfo, JSONObject json) {
        // Reuses the caller's object when one is given, so existing content stays alongside the
        // new keys; a null target gets a fresh object.
        JSONObject result = json == null ? new JSONObject() : json;
        String appName = appPackageInfo.appName;
        // Only non-empty names are passed on, e.g. an appName of "" adds no key while "x" does.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 173), appPackageInfo.appName);
        }
        String packageName = appPackageInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 143), appPackageInfo.packageName);
        }
        return result;
    }
}
