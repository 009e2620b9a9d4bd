/*
 * Reads and writes the single packageName string of JsPackageInfo, the model that the casting
 * JsonConverter methods expect. Parsing maps both a missing key and a JSON null to "". Building
 * writes the field only when it is non-empty, so an empty name round-trips as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.components.core.webview.jshandler.PackageHandler.JsPackageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageNameParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((JsPackageInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJson((JsPackageInfo) object, json);
    }

    private static void parseFields(JsPackageInfo packageName, JSONObject json) {
        // A null input leaves the current packageName untouched.
        if (json == null) {
            return;
        }
        packageName.packageName = json.optString(oooOOOo0.oooOOOo0(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(packageName.packageName)) {
            packageName.packageName = "";
        }
    }

    private static JSONObject buildJson(JsPackageInfo packageName, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (packageName.packageName != null && !packageName.packageName.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 165), packageName.packageName);
        }
        return json;
    }
}
