/*
 * Converts the single text string of a TextInfo model to and from JSON, with each JsonConverter
 * override casting and delegating to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.core.webview.jshandler.config.TextInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.config.TextInfo) json, jSONObject);
    }

    private static void parseFields(com.kwad.components.core.webview.jshandler.config.TextInfo textInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        textInfo.text = jsonContainer.optString(Decoder.decode(new byte[0], 228));
        // optString returns a JSON null as the text "null", and resetting it to empty keeps a null
        // value from reading as that word.
        if (JSONObject.NULL.toString().equals(textInfo.text)) {
            textInfo.text = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.config.TextInfo textInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty text is omitted, so the returned object may be the input unchanged.
        if (!(textInfo.text == null || textInfo.text.equals(""))) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 239), textInfo.text);
        }
        return json;
    }
}
