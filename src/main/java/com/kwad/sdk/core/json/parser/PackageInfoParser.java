/*
 * Converts a package-info model's single package-name string to and from JSON. Reading stores
 * optString's result and replaces the text "null" with "". Writing adds the name only when it is
 * non-null and non-empty, and returns the object it was given or a new one.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPackageInfo((PackageInfo2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePackageInfo((PackageInfo2) jsonModel, jSONObject);
    }

    private static void readPackageInfo(PackageInfo2 packageInfo2, JSONObject jSONObject) {
        // A null object leaves packageName unchanged.
        if (jSONObject == null) {
            return;
        }
        // A missing key gives "", so after a successful read packageName is never null.
        packageInfo2.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(packageInfo2.packageName)) {
            packageInfo2.packageName = "";
        }
    }

    private static JSONObject writePackageInfo(PackageInfo2 packageInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = packageInfo2.packageName;
        // An empty name is left out rather than written as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 59), packageInfo2.packageName);
        }
        return jSONObject;
    }
}
