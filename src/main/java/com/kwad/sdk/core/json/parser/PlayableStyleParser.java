/*
 * Reads and writes the single int playableOrientation of AdInfo.PlayableStyleInfo against a
 * JSONObject. The public JsonConverter methods cast the model and delegate to private static
 * overloads.
 */
package com.kwad.sdk.core.json.parser;

import obfuscated.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableStyleParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseJson((AdInfo.PlayableStyleInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toJson((AdInfo.PlayableStyleInfo) obj, json);
    }

    private static void parseJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, while a null json skips this read
        // and keeps the old value.
        playableStyleInfo.playableOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 73));
    }

    private static JSONObject toJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 is treated as unset: nothing is written, and the caller's object or the new one is
        // returned as it is.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 90), playableStyleInfo.playableOrientation);
        }
        return json;
    }
}
