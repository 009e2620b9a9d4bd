/*
 * Maps the single int field of a handler-params model to and from a JSONObject, with the interface
 * methods casting the JsonModel and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.ParamsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((ParamsHandler.JsHandlerParams) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((ParamsHandler.JsHandlerParams) model, object);
    }

    private static void fromJson(ParamsHandler.JsHandlerParams jsHandlerParams, JSONObject json) {
        if (json != null) {
            // optInt gives 0 when the key is missing or not numeric, which is the same value
            // toJson omits.
            jsHandlerParams.value = json.optInt(StringDecoder.decode(new byte[]{}, 139));
        }
    }

    private static JSONObject toJson(ParamsHandler.JsHandlerParams jsHandlerParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero value writes no key, so the returned object can be empty.
        if (jsHandlerParams.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), jsHandlerParams.value);
        }
        return json;
    }
}
