/*
 * Converts the integer status and progress of a WebViewStatusInfo to and from a JSONObject.
 * parseJson and toJson cast the generic model and delegate to parseFields and buildJson, which
 * share no state.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.decoder.StringDecoder;

import com.kwad.components.core.webview.bridge.model.WebViewStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewStatusParser implements JsonConverter {
    private static void parseFields(WebViewStatusInfo webViewStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing key or a value it cannot convert, and truncates a
        // fractional number, so 42.9 becomes 42.
        webViewStatusInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 160));
        webViewStatusInfo.progress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 94));
    }

    /**
     * Writes each value only when it is nonzero, so a zero status or progress is omitted. The
     * returned object, which is new when null is passed, may carry neither key.
     */
    private static JSONObject buildJson(WebViewStatusInfo webViewStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = webViewStatusInfo.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 207), status);
        }
        int progress = webViewStatusInfo.progress;
        if (progress != 0) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 102), progress);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model that is not a WebViewStatusInfo makes the cast throw ClassCastException.
        parseFields((WebViewStatusInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((WebViewStatusInfo) jsonModel, jsonObject);
    }
}
