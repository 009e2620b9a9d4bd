/*
 * Maps a ConfigInfo model onto a JSONObject and back for the JsonConverter interface, with each
 * override casting and handing off to a private static helper. Parsing fills three int fields and
 * one message string. Serializing writes into the caller's object, or a fresh one when given null,
 * and leaves out every field still at its default.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.core.webview.jshandler.config.ConfigInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.config.ConfigInfo) json, jSONObject);
    }

    /**
     * A null container leaves configInfo unchanged. Missing int keys become 0 through optInt, and
     * a missing message becomes the empty string.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.config.ConfigInfo configInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        configInfo.type = jsonContainer.optInt(Decoder.decode(new byte[0], 175));
        configInfo.status = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 197));
        configInfo.code = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 89));
        configInfo.message = jsonContainer.optString(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 110));
        // optString returns a JSON null as the text "null", so that text is reset to the empty
        // string, whether it came from a null or from a literal string.
        if (JSONObject.NULL.toString().equals(configInfo.message)) {
            configInfo.message = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.config.ConfigInfo configInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (configInfo.type != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 227), configInfo.type);
        }
        if (configInfo.status != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 33), configInfo.status);
        }
        if (configInfo.code != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 174), configInfo.code);
        }
        // Both a null message and an empty one are skipped, which matches the empty string that
        // parsing stores for absent values.
        if (!(configInfo.message == null || configInfo.message.equals(""))) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 8), configInfo.message);
        }
        return json;
    }
}
