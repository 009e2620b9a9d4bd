/*
 * Converts DownloadStatusHandler.RequestData to and from org.json through its one string field,
 * param. A missing key or a JSON null reads as an empty string, and an empty or null param is left
 * out when writing, so both directions treat empty the same way.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.internal.decoder.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewParamAJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type.
        parseInfo((DownloadStatusHandler.RequestData)model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((DownloadStatusHandler.RequestData)model, jSONObject);
    }

    private static void parseInfo(DownloadStatusHandler.RequestData requestData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        requestData.param = jSONObject.optString(StringDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(requestData.param)) {
            requestData.param = "";
        }
    }

    /**
     * The given object is filled and returned; a null argument gets a new one.
     */
    private static JSONObject buildJson(DownloadStatusHandler.RequestData requestData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (requestData.param != null && !requestData.param.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), requestData.param);
        }
        return jSONObject;
    }
}
