/*
 * Converts StatusJsHandler.StatusData to and from JSON: parseJson and toJson cast the generic
 * model and delegate to static helpers that read or write its single integer status.
 */
package com.kwad.sdk.core.json.parser;

import strings.protect.runtime.codec.core.Decoder;

import com.kwad.components.core.webview.jshandler.StatusJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStatusJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((StatusJsHandler.StatusData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((StatusJsHandler.StatusData) jsonModel, json);
    }

    private static void readFromJson(StatusJsHandler.StatusData statusData, JSONObject json) {
        // A null object leaves the current status unchanged.
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        statusData.status = json.optInt(Decoder.decode(new byte[]{}, 71));
    }

    private static JSONObject writeToJson(StatusJsHandler.StatusData statusData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = statusData.status;
        // A zero status is omitted, so for a status of 0 with a null argument the result is an
        // empty object.
        if (status != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 66), status);
        }
        return json;
    }
}
