/*
 * Converts a CreativeIdParams model to and from JSON. The public JsonConverter methods cast the
 * generic model and delegate to private static helpers, which read or write its single long
 * creativeId under a key decoded at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CreativeIdCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((CreativeIdParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CreativeIdParams) jsonModel, json);
    }

    private static void parseJson(CreativeIdParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric entry is made by parsing another decoded
        // string into a Long, and this runs on every call.
        params.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 233), new Long(StringDecoder.decode(new byte[]{}, 83)).longValue());
    }

    private static JSONObject toJson(CreativeIdParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), params.creativeId);
        return json;
    }
}
