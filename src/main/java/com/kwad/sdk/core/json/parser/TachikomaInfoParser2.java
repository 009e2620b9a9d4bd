/*
 * Carries the int playState of VideoStateHandler.StateParams to and from a JSONObject. The public
 * methods cast the JsonModel, which throws ClassCastException for any other type, and delegate to
 * private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import obfuscated.runtime.strings.codec.impl.StringDecoder;

import com.guard.runtime.text.TextDecoder;
import com.kwad.components.core.webview.tachikoma.handler.VideoStateHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseJson((VideoStateHandler.StateParams) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toJson((VideoStateHandler.StateParams) obj, json);
    }

    private static void parseJson(VideoStateHandler.StateParams stateParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0.
        stateParams.playState = json.optInt(TextDecoder.decode(new byte[]{}, 233));
    }

    private static JSONObject toJson(VideoStateHandler.StateParams stateParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A playState of 0 is omitted, so the returned object can be empty; a null target has
        // already been replaced by a new JSONObject.
        if (stateParams.playState != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), stateParams.playState);
        }
        return json;
    }
}
