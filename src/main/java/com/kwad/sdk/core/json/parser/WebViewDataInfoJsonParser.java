/*
 * Reads and writes the single data string of a WebViewDataInfo model for the JsonConverter
 * interface. Each override casts its model and hands it to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewDataInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.core.webview.jshandler.data.WebViewDataInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.data.WebViewDataInfo) json, jSONObject);
    }

    /**
     * A null container returns without change. Otherwise a missing key yields the empty string,
     * and a JSON null, which optString returns as the text "null", is reset to empty.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.data.WebViewDataInfo webViewDataInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        webViewDataInfo.data = jsonContainer.optString(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 58));
        if (JSONObject.NULL.toString().equals(webViewDataInfo.data)) {
            webViewDataInfo.data = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.data.WebViewDataInfo webViewDataInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-empty data is written, into the caller's object or into the new one created
        // above.
        if (!(webViewDataInfo.data == null || webViewDataInfo.data.equals(""))) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 219), webViewDataInfo.data);
        }
        return json;
    }
}
