/*
 * Converts a VersionChecker.SdkInfo, made of an int flag and two strings, to and from JSON.
 * parseJson reads the three fields through optInt and optString and normalises the text "null" to
 * "". toJson writes only a non-zero flag and non-empty strings into the given object or a new one.
 * Both public methods cast the model and hand off to a private static helper, and all keys come
 * from run-time decode calls.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.text.Decoder;

import com.encoded.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.sdkcheck.VersionChecker;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VersionInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseVersionInfo((VersionChecker.SdkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return toVersionInfoJson((VersionChecker.SdkInfo) jsonModel, jSONObject);
    }

    private static void parseVersionInfo(final VersionChecker.SdkInfo sdkInfo,
                                         final JSONObject jSONObject) {
        // A null source returns before any assignment, leaving the previous field values in place.
        if (jSONObject == null) {
            return;
        }
        // The flag becomes 0 when the key is missing or not numeric.
        sdkInfo.classExistsFlag = jSONObject.optInt(
                StringDecoder.decode(new byte[]{}, 189));
        sdkInfo.sdkVersion = jSONObject.optString(Decoder.decode(new byte[]{},
                129));
        // optString returns a JSON null as the text "null". Mapping it to "" means a null version
        // and an absent one look the same to callers.
        if (JSONObject.NULL.toString().equals(sdkInfo.sdkVersion)) {
            sdkInfo.sdkVersion = "";
        }
        sdkInfo.appId = jSONObject.optString(Decoder.decode(new byte[]{},
                20));
        if (JSONObject.NULL.toString().equals(sdkInfo.appId)) {
            sdkInfo.appId = "";
        }
    }

    private static JSONObject toVersionInfoJson(final VersionChecker.SdkInfo sdkInfo,
                                                final JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // Without a caller object a new one is built. With one, entries are added to it and the
        // same reference is returned.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // 0 counts as unset and is omitted. Any other value, negative included, is written.
        if (sdkInfo.classExistsFlag != 0) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 123),
                    sdkInfo.classExistsFlag);
        }
        // Null and empty strings are skipped for both text fields.
        if (sdkInfo.sdkVersion != null && !sdkInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 5),
                    sdkInfo.sdkVersion);
        }
        if (sdkInfo.appId != null && !sdkInfo.appId.equals("")) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 70),
                    sdkInfo.appId);
        }
        return jSONObject2;
    }
}
