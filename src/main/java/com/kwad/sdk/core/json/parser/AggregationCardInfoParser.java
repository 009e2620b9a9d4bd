/*
 * Converts AdMatrixInfo.AggregationCardInfo to and from JSON: an int change time, an int daily
 * maximum and a long interval. parseJson and toJson cast the model and pass it to static helpers.
 * Unlike the other two fields, the interval has its own fallback when parsing and is always
 * written when serializing.
 */
package com.kwad.sdk.core.json.parser;

import protect.strings.codec.runtime.impl.Decoder;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAggregationCardJson((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    private static void parseAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both int fields fall back to 0 when their key is missing or not numeric.
        aggregationCardInfo.changeTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 96));
        aggregationCardInfo.maxTimesPerDay = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 178));
        // The interval fallback is made by parsing a decoded string with new Long. That happens on
        // every call, even when the key is present, and it throws NumberFormatException if the
        // string is not a valid long.
        aggregationCardInfo.intervalTime = jSONObject.optLong(Decoder.decode(new byte[]{}, 210), new Long(Decoder.decode(new byte[]{}, 109)).longValue());
    }

    /**
     * changeTime and maxTimesPerDay are skipped when zero, but intervalTime is always written, so
     * a zero interval still appears in the output.
     */
    private static JSONObject toAggregationCardJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 46), aggregationCardInfo.maxTimesPerDay);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 229), aggregationCardInfo.intervalTime);
        return jSONObject;
    }
}
