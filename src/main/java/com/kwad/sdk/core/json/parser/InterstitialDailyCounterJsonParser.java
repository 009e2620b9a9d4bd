/*
 * Serialises an InterstitialDailyCounter's last time, show count and dismiss count to JSON and
 * restores them from it. The JsonConverter methods cast the generic model to
 * InterstitialDailyCounter and call static helpers. toJson writes into the supplied object, or a
 * new one for null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import com.kwad.components.ad.interstitial.record.InterstitialDailyCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialDailyCounterJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialDailyCounter) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialDailyCounter) jsonModel, json);
    }

    /**
     * Null input is ignored; each field is read with optLong or optInt, and a missing or
     * non-numeric entry resets that counter to 0.
     */
    private static void parseFields(InterstitialDailyCounter interstitialDailyCounter, JSONObject json) {
        if (json == null) {
            return;
        }
        interstitialDailyCounter.lastTime = json.optLong(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 185));
        interstitialDailyCounter.showCount = json.optInt(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 82));
        interstitialDailyCounter.dismissCount = json.optInt(StringDecoder.decode(new byte[]{}, 62));
    }

    private static JSONObject toJsonFields(InterstitialDailyCounter interstitialDailyCounter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each value is written only when nonzero, so lastTime 0, showCount 2 and dismissCount 0
        // produce a single entry.
        if (interstitialDailyCounter.lastTime != 0) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 202), interstitialDailyCounter.lastTime);
        }
        if (interstitialDailyCounter.showCount != 0) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 36), interstitialDailyCounter.showCount);
        }
        if (interstitialDailyCounter.dismissCount != 0) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 153), interstitialDailyCounter.dismissCount);
        }
        return json;
    }
}
