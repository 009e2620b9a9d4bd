package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.components.core.webview.jshandler.misc.JsonFieldHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerParamsJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JsonFieldHandler.Result) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsonFieldHandler.Result) jsonModel, jSONObject);
    }

    /**
     * Null input is ignored. A missing key yields "" from optString, and a JSON null, which
     * optString renders as "null", is also reset to "".
     */
    private static void readFields(JsonFieldHandler.Result result2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        result2.text = jSONObject.optString(StringDecoder.decode(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(result2.text)) {
            result2.text = "";
        }
    }

    /**
     * Writes the text only when it is non-empty, into the caller's object or into a new one when
     * none is given, so an empty text produces an object without the key.
     */
    private static JSONObject writeFields(JsonFieldHandler.Result result2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = result2.text;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 201), result2.text);
        }
        return jSONObject;
    }
}
