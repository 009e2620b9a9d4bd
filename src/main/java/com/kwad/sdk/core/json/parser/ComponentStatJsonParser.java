/*
 * Maps a ComponentStat record to and from JSON: a session id, start and end times, a duration and
 * a state text. The public JsonConverter methods cast to ComponentStat and delegate to static
 * helpers. Reading takes the three times as longs and clears JSON-null strings to "". Writing
 * omits zero times and empty strings, so an unset value is absent rather than sent as 0 or "".
 * Duration is read and written on its own, and nothing here derives it from the start and end
 * times.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.support.codec.decoder.StringDecoder;

import com.textguard.runtime.codec.StringResolver;

import com.kwad.components.core.commercial.ComponentStat;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComponentStatJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((ComponentStat) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((ComponentStat) jsonmodel, jsonobject);
    }

    private static void parseJson(ComponentStat bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A JSON null arrives from optString as the text "null" and is cleared to "" on the next
        // lines.
        bianhao.sessionId = jsonobject.optString(StringDecoder.decode(new byte[]{}, 66));
        if (JSONObject.NULL.toString()
                .equals(bianhao.sessionId)) {
            bianhao.sessionId = "";
        }
        // optLong returns 0 for a missing or non-numeric value and coerces a numeric string, so
        // "1500" becomes 1500.
        bianhao.startTime = jsonobject.optLong(StringResolver.resolve(new byte[]{}, 202));
        bianhao.endTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 187));
        // Duration is kept as sent. A record with start 1000, end 1500 and duration 0 keeps
        // duration 0 here, not 500.
        bianhao.duration = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 174));
        bianhao.stateText = jsonobject.optString(StringResolver.resolve(new byte[]{}, 183));
        if (JSONObject.NULL.toString()
                .equals(bianhao.stateText)) {
            bianhao.stateText = "";
        }
    }

    /**
     * A null target gets a new object. Zero longs are skipped, so a stat with startTime 1000 and
     * endTime 0 writes only the start key.
     */
    private static JSONObject toJson(ComponentStat bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (bianhao.sessionId != null && !bianhao.sessionId.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 234), bianhao.sessionId);
        }
        if (bianhao.startTime != 0) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 194), bianhao.startTime);
        }
        if (bianhao.endTime != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 214), bianhao.endTime);
        }
        if (bianhao.duration != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 105), bianhao.duration);
        }
        if (bianhao.stateText != null && !bianhao.stateText.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 115), bianhao.stateText);
        }
        return jsonobject;
    }
}
