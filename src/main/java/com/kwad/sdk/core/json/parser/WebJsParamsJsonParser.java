/*
 * Maps JsBridgeHandler.WebJsParams to and from JSON: a boolean flag, a text, an int code and a
 * nested ExtraInfo2. parseJson reads the scalars with the opt getters and lets a new ExtraInfo2
 * parse its own sub-object. toJson writes the flag only when true, the text only when non-empty,
 * the code only when non-zero, and always passes the nested model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.text.codec.StringDecoder;

import strings.codec.text.decode.cipher.Decoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.bridge2.ExtraInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebJsParamsJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.jshandler.JsBridgeHandler.WebJsParams params = (com.kwad.components.core.webview.jshandler.JsBridgeHandler.WebJsParams) model;
        if (json == null) {
            return;
        }

        // optBoolean gives false for an absent or non-boolean value, so enabled defaults to false.
        params.enabled = json.optBoolean(Decoder.decode(new byte[]{}, 168));
        params.text = json.optString(Decoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(params.text)) {
            params.text = "";
        }
        params.code = json.optInt(StringDecoder.decode(new byte[]{}, 209));
        // A new ExtraInfo2 is attached on every parse, replacing any earlier one even when
        // optJSONObject returns null.
        params.extraInfo = new ExtraInfo2();
        params.extraInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 39)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        com.kwad.components.core.webview.jshandler.JsBridgeHandler.WebJsParams params = (com.kwad.components.core.webview.jshandler.JsBridgeHandler.WebJsParams) model;
        if (object == null) {
            object = new JSONObject();
        }

        // Only true is written; false is omitted, which parseJson reads back as false, so the
        // flag's value round-trips.
        if (params.enabled) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 179), params.enabled);
        }
        String text = params.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 219), params.text);
        }
        if (params.code != 0) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 102), params.code);
        }
        JsonUtils.putJsonModel(object, StringDecoder.decode(new byte[]{}, 157), params.extraInfo);
        return object;
    }

}
