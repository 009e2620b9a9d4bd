/*
 * Converts JsStatusHandler.StatusData, whose single field is an integer status, to and from JSON
 * by casting the generic model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import org.json.JSONObject;

public final class WebViewBridgeParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readBridgeFields((JsStatusHandler.StatusData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeBridgeFields((JsStatusHandler.StatusData) jsonModel, jSONObject);
    }

    private static void readBridgeFields(JsStatusHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing or non-numeric key reads as 0, and a null source leaves the status
            // unchanged.
            statusData.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 31));
        }
    }

    private static JSONObject writeBridgeFields(JsStatusHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written, so it cannot be told apart from an absent key when read
        // back.
        if (statusData.status != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 173), statusData.status);
        }
        return jSONObject;
    }
}
