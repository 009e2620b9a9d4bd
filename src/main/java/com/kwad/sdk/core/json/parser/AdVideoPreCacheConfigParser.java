/*
 * Converts the video pre-cache setting, a size and a boolean, between its model and JSON through
 * private static helpers that the JsonConverter methods call after casting. The writer always
 * emits the size but emits the boolean only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPreCacheConfig((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePreCacheConfig((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    private static void readPreCacheConfig(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Unlike a plain optInt, a missing or non-numeric size falls back to a default parsed from
        // a decoded string; if that string is not an integer, new Integer throws
        // NumberFormatException.
        adVideoPreCacheConfig.adVideoPreCacheSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 192), new Integer(StringDecoder.decode(new byte[]{}, 38)).intValue());
        // optBoolean gives false when the key is absent and also accepts the strings "true" or
        // "false" in any case.
        adVideoPreCacheConfig.continueLoadingAll = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 107));
    }

    private static JSONObject writePreCacheConfig(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The size is written even when it is 0, unlike the fields guarded below.
        JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 67), adVideoPreCacheConfig.adVideoPreCacheSize);
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 46), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jSONObject;
    }
}
