/*
 * Converts an AdLogReporter.AdLogResult to and from a JSONObject, reading an int code and a string
 * message. Both interface methods cast the generic model and hand off to private static helpers,
 * so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decoder.primary.impl.StringDecoder;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogResultParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdLogReporter.AdLogResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdLogReporter.AdLogResult) model, json);
    }

    private static void parseFields(AdLogReporter.AdLogResult model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.code = json.optInt(StringDecoderHolder.decode(new byte[]{}, 106));
        model.msg = json.optString(StringDecoderHolder.decode(new byte[]{}, 115));
        // optString turns a JSON null into the text "null", so that text, or a literal "null"
        // string, is stored as an empty message.
        if (JSONObject.NULL.toString().equals(model.msg)) {
            model.msg = "";
        }
    }

    private static JSONObject writeFields(AdLogReporter.AdLogResult model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 and a null or empty message add no key, so a result parsed from JSON lacking
        // both keys writes back nothing.
        if (model.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), model.code);
        }
        if (model.msg != null && !model.msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), model.msg);
        }
        return json;
    }
}
