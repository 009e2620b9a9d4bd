/*
 * Maps SmallAppConfig to and from a JSONObject: one int status and six string fields. parseJson
 * and toJson cast the model and delegate to private static helpers. Reading takes each field from
 * a decoded key and normalises JSON null to an empty string. Writing omits a zero status and any
 * null or empty string, so a round trip drops defaults instead of writing them out.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.sdk.commercial.smallApp.SmallAppConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class SmallAppConfigConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((SmallAppConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((SmallAppConfig) model, jSONObject);
    }

    private static void readJson(SmallAppConfig smallAppConfig, JSONObject jSONObject) {
        // A null source is a no-op; fields keep whatever values the model already had.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for an absent or non-numeric value, the same value writeJson treats as
        // unset.
        smallAppConfig.status = jSONObject.optInt(StringDecrypter.decrypt(new byte[]{}, 4));
        smallAppConfig.url = jSONObject.optString(StringDecrypter.decrypt(new byte[]{}, 145));
        // optString gives "null" for a JSON null. This check maps it to "", so {"k": null} and a
        // missing key both leave url as "". A literal string "null" is also turned into "".
        if (JSONObject.NULL.toString().equals(smallAppConfig.url)) {
            smallAppConfig.url = "";
        }
        smallAppConfig.path = jSONObject.optString(StringDecoder.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(smallAppConfig.path)) {
            smallAppConfig.path = "";
        }
        // The remaining string fields follow the same read-then-normalise pattern, each with its
        // own decoded key.
        smallAppConfig.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(smallAppConfig.packageName)) {
            smallAppConfig.packageName = "";
        }
        smallAppConfig.appId = jSONObject.optString(StringDecrypter.decrypt(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(smallAppConfig.appId)) {
            smallAppConfig.appId = "";
        }
        smallAppConfig.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(smallAppConfig.appName)) {
            smallAppConfig.appName = "";
        }
        smallAppConfig.userName = jSONObject.optString(StringDecrypter.decrypt(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(smallAppConfig.userName)) {
            smallAppConfig.userName = "";
        }
    }

    private static JSONObject writeJson(SmallAppConfig smallAppConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Callers may pass null and receive a newly built object, or pass an existing object
            // to add keys to it.
            jSONObject = new JSONObject();
        }
        // A status of 0 is never written, so after a round trip a stored 0 and an absent status
        // read back the same.
        if (smallAppConfig.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 151), smallAppConfig.status);
        }
        // Each string is skipped when null or "". For example, url "" and path "p" produce only
        // the path key.
        if (smallAppConfig.url != null && !smallAppConfig.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 14), smallAppConfig.url);
        }
        if (smallAppConfig.path != null && !smallAppConfig.path.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), smallAppConfig.path);
        }
        if (smallAppConfig.packageName != null && !smallAppConfig.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 251), smallAppConfig.packageName);
        }
        if (smallAppConfig.appId != null && !smallAppConfig.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), smallAppConfig.appId);
        }
        if (smallAppConfig.appName != null && !smallAppConfig.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 247), smallAppConfig.appName);
        }
        if (smallAppConfig.userName != null && !smallAppConfig.userName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 132), smallAppConfig.userName);
        }
        return jSONObject;
    }
}
