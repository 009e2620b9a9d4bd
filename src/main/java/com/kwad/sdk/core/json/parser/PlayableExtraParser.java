/*
 * Converts a PlayableExtraHandler.PlayableExtraInfo, which carries one string, to and from a
 * JSONObject through a single decoded key. The public methods cast the model and delegate to
 * private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import obfuscated.runtime.strings.codec.impl.StringDecoder;

import com.kwad.components.core.webview.jshandler.PlayableExtraHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableExtraParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseJson((PlayableExtraHandler.PlayableExtraInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toJson((PlayableExtraHandler.PlayableExtraInfo) obj, json);
    }

    private static void parseJson(PlayableExtraHandler.PlayableExtraInfo playableExtraInfo, JSONObject json) {
        // A null source leaves playableExtraData unchanged.
        if (json == null) {
            return;
        }
        // A missing key gives an empty string from optString, so the field is non-null after this
        // read.
        playableExtraInfo.playableExtraData = json.optString(StringDecoder.decode(new byte[]{}, 228));
        // optString returns "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(playableExtraInfo.playableExtraData)) {
            playableExtraInfo.playableExtraData = "";
        }
    }

    private static JSONObject toJson(PlayableExtraHandler.PlayableExtraInfo playableExtraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty value adds no key, so a value cleared from "null" during parsing is
        // dropped, and the given or new object is returned as it was.
        if (playableExtraInfo.playableExtraData != null && !playableExtraInfo.playableExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), playableExtraInfo.playableExtraData);
        }
        return json;
    }
}
