/*
 * Converts a TachikomaCounter model's int errorCode to and from JSON. Unlike the other parsers
 * here, it always writes errorCode, even when it is 0. On read it uses an explicit fallback value
 * instead of optInt's usual 0.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaCounterParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.tachikoma.model.TachikomaCounter) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaCounter) model, json);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.model.TachikomaCounter counterModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is built by parsing a decoded string with new Integer on every call. This
        // happens even when the key is present, because Java evaluates the argument before optInt
        // runs.
        counterModel.errorCode =
                json.optInt(StringDecoder.decode(new byte[]{}, 161),
                        new Integer(StringDecoder.decode(new byte[]{}, 44)).intValue());
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaCounter counterModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // errorCode is written even when it is 0, so the output always carries this key.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), counterModel.errorCode);
        return json;
    }
}
