/*
 * Reads and writes the fields of a FeedWebViewInfo model (three strings, a long duration and an
 * int time type) for the JsonConverter interface. Each override casts its model and calls a
 * private static helper. The writer adds only fields that differ from their defaults, into the
 * passed object or into a new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.ad.feed.monitor.FeedWebViewInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.ad.feed.monitor.FeedWebViewInfo) json, jSONObject);
    }

    /**
     * Returns without touching webViewInfo when the container is null. Each string goes through
     * optString and the same null-text check, so absent keys and JSON nulls both end up as the
     * empty string.
     */
    private static void parseFields(com.kwad.components.ad.feed.monitor.FeedWebViewInfo webViewInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        webViewInfo.event = jsonContainer.optString(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 141));
        if (JSONObject.NULL.toString().equals(webViewInfo.event)) {
            webViewInfo.event = "";
        }
        webViewInfo.url = jsonContainer.optString(Decoder.decode(new byte[0], 125));
        if (JSONObject.NULL.toString().equals(webViewInfo.url)) {
            webViewInfo.url = "";
        }
        webViewInfo.sceneId = jsonContainer.optString(Decoder.decode(new byte[0], 255));
        if (JSONObject.NULL.toString().equals(webViewInfo.sceneId)) {
            webViewInfo.sceneId = "";
        }
        // optLong yields 0 when the key is missing or its value is not numeric, and the writer
        // then treats that 0 as unset.
        webViewInfo.durationMs = jsonContainer.optLong(Decoder.decode(new byte[0], 10));
        webViewInfo.timeType = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 20));
    }

    private static JSONObject writeFields(com.kwad.components.ad.feed.monitor.FeedWebViewInfo webViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(webViewInfo.event == null || webViewInfo.event.equals(""))) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 78), webViewInfo.event);
        }
        if (!(webViewInfo.url == null || webViewInfo.url.equals(""))) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 147), webViewInfo.url);
        }
        if (!(webViewInfo.sceneId == null || webViewInfo.sceneId.equals(""))) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 94), webViewInfo.sceneId);
        }
        // A zero duration, such as one parsed from a missing key, writes nothing.
        if (webViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 202), webViewInfo.durationMs);
        }
        if (webViewInfo.timeType != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 235), webViewInfo.timeType);
        }
        return json;
    }
}
