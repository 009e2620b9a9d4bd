/*
 * Converts a JsStatus model, which carries one int status, to and from JSON. parseJson and toJson
 * cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.jshandler.JsTemplateHandler.JsStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((com.kwad.components.core.webview.jshandler.JsTemplateHandler.JsStatus) model, object);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.JsTemplateHandler.JsStatus statusModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric value sets status to 0, overwriting any earlier value.
        statusModel.status = json.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 77));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.JsTemplateHandler.JsStatus statusModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero counts as unset and is left out. A status of 0 with no target passed in gives an
        // empty object.
        if (statusModel.status != 0) {
            JsonUtils.putValue(object, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 126), statusModel.status);
        }
        return object;
    }
}
