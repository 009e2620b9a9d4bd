/*
 * Reads and writes an InterstitialShowRecord's last show time and show count as JSON. Both
 * converter methods cast the model to InterstitialShowRecord and delegate to static helpers.
 * toJson fills and returns the caller's object, creating one only for null input.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import com.kwad.components.ad.interstitial.record.InterstitialShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialShowRecordJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialShowRecord) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialShowRecord) jsonModel, json);
    }

    /**
     * Returns at once for null input; otherwise both fields are overwritten, becoming 0 for a
     * missing or non-numeric entry.
     */
    private static void parseFields(InterstitialShowRecord interstitialShowRecord, JSONObject json) {
        if (json == null) {
            return;
        }
        interstitialShowRecord.lastShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 42));
        interstitialShowRecord.showCount = json.optInt(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 241));
    }

    private static JSONObject toJsonFields(InterstitialShowRecord interstitialShowRecord, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when nonzero, so lastShowTime 0 with showCount 4 yields just
        // the count entry.
        if (interstitialShowRecord.lastShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), interstitialShowRecord.lastShowTime);
        }
        if (interstitialShowRecord.showCount != 0) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 174), interstitialShowRecord.showCount);
        }
        return json;
    }
}
