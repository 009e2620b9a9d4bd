/*
 * Converts AdLogExtra settings to and from JSON. The two booleans, active and enabled, default to
 * false and are written only when true. batchSize, interval and maxRetry are read with fallbacks
 * built from decoded strings and are always written back.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.strings.codec.bytes.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.retry.AdLogExtra;

import org.json.JSONObject;

public final class AdLogExtraInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        AdLogExtra extraInfo = (AdLogExtra) object;
        parseExtraInfo(extraInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        AdLogExtra extraInfo = (AdLogExtra) instance;
        return toExtraInfoJson(extraInfo, jsonObject);
    }

    private static void parseExtraInfo(AdLogExtra object, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is absent or not readable as a boolean.
        object.active = json.optBoolean(StringDecoder.decode(new byte[]{}, 155));
        // Java evaluates the fallback argument first, so the decoded text is parsed as an Integer
        // on every call; a non-integer text would throw NumberFormatException before optInt runs.
        object.batchSize = json.optInt(StringDecoder.decode(new byte[]{}, 47),
                new Integer(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 115)).intValue());
        // interval is read with optLong, and its fallback is parsed with new Long in the same way,
        // so values beyond the int range are kept.
        object.interval = json.optLong(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 167),
                new Long(StringDecoder.decode(new byte[]{}, 84)).longValue());
        object.maxRetry = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 49),
                new Integer(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 33)).intValue());
        object.enabled = json.optBoolean(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 221));
    }

    private static JSONObject toExtraInfoJson(AdLogExtra object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.active) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), object.active);
        }
        // batchSize, interval and maxRetry are written even when zero, so the output always
        // carries their keys.
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 112), object.batchSize);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), object.interval);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), object.maxRetry);
        // enabled is written only when true, matching the false that parsing gives for an absent
        // key.
        if (object.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 2), object.enabled);
        }
        return json;
    }
}
