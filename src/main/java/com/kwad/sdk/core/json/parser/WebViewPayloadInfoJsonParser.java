/*
 * Converts the single data string of a WebViewPayloadInfo model to and from a JSONObject, casting
 * in each JsonConverter override and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewPayloadInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.core.webview.jshandler.payload.WebViewPayloadInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.payload.WebViewPayloadInfo) json, jSONObject);
    }

    /**
     * Leaves data untouched when the container is null. An absent key gives the empty string
     * through optString.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.payload.WebViewPayloadInfo webViewPayloadInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        webViewPayloadInfo.data = jsonContainer.optString(Decoder.decode(new byte[0], 89));
        // optString returns the literal text "null" for a JSON null, so it is replaced by the
        // empty string and callers see one value for no data.
        if (JSONObject.NULL.toString().equals(webViewPayloadInfo.data)) {
            webViewPayloadInfo.data = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.payload.WebViewPayloadInfo webViewPayloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty data are both skipped, so no key is added for them.
        if (!(webViewPayloadInfo.data == null || webViewPayloadInfo.data.equals(""))) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 24), webViewPayloadInfo.data);
        }
        return json;
    }
}
