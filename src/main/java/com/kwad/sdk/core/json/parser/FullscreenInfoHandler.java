/*
 * Converts a ShowRecord's show time (long) and show count (int) to and from a JSONObject.
 * parseJson fills the record in place, and toJson writes into the supplied object or a new one and
 * returns it.
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.shared.core.Decoder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.fullscreen.record.ShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link ShowRecord}; zero values are left out when writing.
 */
public final class FullscreenInfoHandler implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ShowRecord showRecord = (ShowRecord) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric value, which matches the zero
        // values that toJson leaves out.
        showRecord.showTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 67));
        showRecord.showCount = jSONObject.optInt(Decoder.decode(new byte[]{}, 112));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ShowRecord showRecord = (ShowRecord) jsonModel;
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long j = showRecord.showTime;
        // Example: showTime 0 and showCount 3 writes only the count, and parsing that back gives
        // showTime 0 again.
        if (j != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 127), j);
        }
        int i = showRecord.showCount;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 148), i);
        }
        return jSONObject2;
    }
}
