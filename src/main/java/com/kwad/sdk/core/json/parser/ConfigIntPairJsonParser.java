/*
 * Maps a ConfigIntPair's two int fields to and from a JSONObject through the JsonConverter casts.
 * parseJson falls back to a default parsed from a decoded string when a key is absent or not
 * numeric. toJson passes both values to putValue unconditionally, zero included.
 */
package com.kwad.sdk.core.json.parser;

import strings.guard.runtime.codec.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.config.item.IntPairConfigItem.ConfigIntPair;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.protect.codec.StringCipher;

import org.json.JSONObject;

public final class ConfigIntPairJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ConfigIntPair) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ConfigIntPair) model, json);
    }

    private static void parseJson(ConfigIntPair configIntPair, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is built with new Integer before optInt runs, so text that is not an
        // integer throws NumberFormatException even when the key is present in the JSON.
        configIntPair.firstValue = json.optInt(StringCipher.decode(new byte[]{}, 75), new Integer(StringCipher.decode(new byte[]{}, 27)).intValue());
        configIntPair.secondValue = json.optInt(StringCipher.decode(new byte[]{}, 134), new Integer(StringDecoder.decode(new byte[]{}, 63)).intValue());
    }

    private static JSONObject toJson(ConfigIntPair configIntPair, JSONObject json) {
        // A null target yields a new object; otherwise the given one is filled and returned to the
        // caller.
        JSONObject result = json == null ? new JSONObject() : json;
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 246), configIntPair.firstValue);
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 86), configIntPair.secondValue);
        return result;
    }
}
