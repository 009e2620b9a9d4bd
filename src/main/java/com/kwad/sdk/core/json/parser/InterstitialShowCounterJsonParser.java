/*
 * Maps an InterstitialShowCounter's last show time and show count to and from JSON. parseJson and
 * toJson cast the generic model to InterstitialShowCounter, so another model type fails with
 * ClassCastException. toJson returns the given object, or a new one when given null.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialShowCounterJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialShowCounter) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialShowCounter) jsonModel, json);
    }

    /**
     * A null object is a no-op; missing entries reset the fields to 0 through optLong and optInt.
     */
    private static void parseFields(InterstitialShowCounter interstitialShowCounter, JSONObject json) {
        if (json == null) {
            return;
        }
        interstitialShowCounter.lastShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 83));
        interstitialShowCounter.showCount = json.optInt(StringDecoder.decode(new byte[]{}, 226));
    }

    private static JSONObject toJsonFields(InterstitialShowCounter interstitialShowCounter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only nonzero values are put, so a counter never shown adds nothing to the object.
        if (interstitialShowCounter.lastShowTime != 0) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 24), interstitialShowCounter.lastShowTime);
        }
        if (interstitialShowCounter.showCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 98), interstitialShowCounter.showCount);
        }
        return json;
    }
}
