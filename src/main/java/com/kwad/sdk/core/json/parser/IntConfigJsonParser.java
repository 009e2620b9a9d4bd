/*
 * Converts the four int values of an IntConfig to and from a JSONObject, with parseJson and toJson
 * only casting the model and delegating. Unlike the other converters here, reading supplies an
 * explicit fallback for each key, and writing puts all four values, zero included.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.IntConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IntConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((IntConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((IntConfig) model, json);
    }

    private static void readFields(IntConfig model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback applies when the key is absent or not numeric. It is the int parsed from a
        // decoded string through new Integer, and it is computed on every call even when the key
        // is present.
        model.firstValue = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 182),
                new Integer(SecondaryStringDecoder.decode(new byte[]{}, 238)).intValue());
        model.secondValue = json.optInt(
                SecondaryStringDecoder.decode(new byte[]{}, 93), new Integer(StringDecoder.decode(new byte[]{}, 155)).intValue());
        model.thirdValue = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 28),
                new Integer(StringDecoder.decode(new byte[]{}, 69)).intValue());
        model.fourthValue = json.optInt(
                StringDecoder.decode(new byte[]{}, 10), new Integer(SecondaryStringDecoder.decode(new byte[]{}, 223)).intValue());
    }

    private static JSONObject writeFields(IntConfig model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no zero check here: each value is handed to putValue whatever it holds, so a
        // zero is written like any other number.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 14), model.firstValue);
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 154), model.secondValue);
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 220), model.thirdValue);
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 68), model.fourthValue);
        return json;
    }
}
