/*
 * Maps a SaveFileHandler.SaveRequest's single payload string to and from JSON, with parseJson and
 * toJson casting the model and delegating to private static helpers. The key used for reading and
 * the one used for writing each come from a separate decode call at run time.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.text.Decoder;

import com.encoded.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.misc.SaveFileHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerParamsParser2 implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseJsHandlerParams((SaveFileHandler.SaveRequest) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return toJsHandlerParamsJson((SaveFileHandler.SaveRequest) jsonModel, jSONObject);
    }

    private static void parseJsHandlerParams(final SaveFileHandler.SaveRequest saveRequest,
                                             final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives "" and a JSON null gives the text "null", which the next check also
        // turns into "".
        saveRequest.payload = jSONObject.optString(Decoder.decode(new byte[]{},
                146));
        if (JSONObject.NULL.toString().equals(saveRequest.payload)) {
            saveRequest.payload = "";
        }
    }

    private static JSONObject toJsHandlerParamsJson(final SaveFileHandler.SaveRequest saveRequest,
                                                    final JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // When no object is supplied a new one is made. A supplied object is filled in place and
        // returned.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // A null or empty payload writes nothing, so the output only gains a key when there is
        // text to carry.
        if (saveRequest.payload != null && !saveRequest.payload.equals("")) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 153),
                    saveRequest.payload);
        }
        return jSONObject2;
    }
}
