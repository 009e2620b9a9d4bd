/*
 * Converts an InterstitialRealTimeInfo, holding a render type, a monitor index and a material URL,
 * to and from JSON. The converter methods cast the model and defer to static helpers. toJson adds
 * to the passed object, or to a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialRealTimeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialRealTimeInfo) jsonModel, json);
    }

    /**
     * Leaves the model unchanged for null input; numeric entries default to 0 and a missing URL
     * entry to the empty string through optString.
     */
    private static void parseFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        interstitialRealTimeInfo.renderType = json.optLong(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 154));
        interstitialRealTimeInfo.monitorIndex = json.optLong(StringDecoder.decode(new byte[]{}, 117));
        interstitialRealTimeInfo.materialUrl = json.optString(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 212));
        // optString yields "null" for a JSON null value; store an empty string instead
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject toJsonFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are omitted, e.g. renderType 0 with monitorIndex 5 writes only the index.
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 61), interstitialRealTimeInfo.monitorIndex);
        }
        // The URL is written only when it is neither null nor empty, which skips the empty string
        // parseFields stores for a missing or JSON-null entry.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 240), interstitialRealTimeInfo.materialUrl);
        }
        return json;
    }
}
