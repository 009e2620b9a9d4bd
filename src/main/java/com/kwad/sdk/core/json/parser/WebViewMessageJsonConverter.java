/*
 * Converts WebViewMessageHandler.WebViewMessageParams, which carries one message string, to and
 * from JSON. parseJson casts the model and fills message from the object. toJson casts it, writes
 * message into the supplied object (or into a new one when null is passed) and returns that
 * object.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.components.core.webview.jshandler.WebViewMessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewMessageJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebViewMessageHandler.WebViewMessageParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebViewMessageHandler.WebViewMessageParams) jsonModel, jsonObject);
    }

    private static void readFields(WebViewMessageHandler.WebViewMessageParams webViewMessageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewMessageParams.message = jsonObject.optString(StringCodec.decode(new byte[]{}, 90));
        // optString returns a JSON null value as the text "null". It is replaced by an empty
        // string so callers see no message.
        if (JSONObject.NULL.toString().equals(webViewMessageParams.message)) {
            webViewMessageParams.message = "";
        }
    }

    private static JSONObject writeFields(WebViewMessageHandler.WebViewMessageParams webViewMessageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty message adds no key at all.
        if (webViewMessageParams.message != null && !webViewMessageParams.message.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 51), webViewMessageParams.message);
        }
        return jsonObject;
    }
}
