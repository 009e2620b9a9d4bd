/*
 * Converts interstitial screen settings to and from a JSON object, with parseJson and toJson
 * casting the model and handing it to two private helpers. Reading overwrites each field using opt
 * lookups, and turns a JSON null text into an empty string. Writing leaves out every field whose
 * value equals the read-side default of zero, false or empty text. The two count or interval
 * fields that have parsed fallbacks are always written.
 */
package com.kwad.sdk.core.json.parser;

import textguard.runtime.strings.codec.core.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.strings.codec.alt.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdInsertScreenInfo} fields from and to JSON.
 */
public final class InsertScreenInfoJsonParser implements JsonConverter {
    /**
     * A null object leaves the model as it was, while a non-null one resets every field, with
     * absent keys giving 0, false, "" or a parsed fallback.
     */
    private static void parseFields(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInsertScreenInfo.cycleAggregateSwitch = json.optBoolean(Decoder.decode(new byte[]{}, 182));
        // Each fallback is decoded text parsed by new Integer, and it is built even when the key
        // exists, so it must be numeric text or NumberFormatException is thrown.
        adInsertScreenInfo.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decode(new byte[]{}, 207), new Integer(StringDecoder.decode(new byte[]{}, 138)).intValue());
        adInsertScreenInfo.cycleAggregateStyle = json.optInt(Decoder.decode(new byte[]{}, 100));
        adInsertScreenInfo.cycleAggregateInterval = json.optInt(Decoder.decode(new byte[]{}, 237), new Integer(StringDecoder.decode(new byte[]{}, 103)).intValue());
        adInsertScreenInfo.autoCloseTime = json.optInt(Decoder.decode(new byte[]{}, 146));
        adInsertScreenInfo.retainWindowStyle = json.optInt(Decoder.decode(new byte[]{}, 27));
        adInsertScreenInfo.retainWindowText = json.optString(Decoder.decode(new byte[]{}, 255));
        // optString turns a JSON null into the text "null"; treat it as empty
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = json.optInt(Decoder.decode(new byte[]{}, 153));
        adInsertScreenInfo.retainWindowDailyShowCount = json.optInt(Decoder.decode(new byte[]{}, 220));
    }

    private static JSONObject buildJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Skipping false or 0 round-trips correctly: an omitted key reads back through optBoolean
        // or optInt as that same value.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 206), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Always written because reading an absent key would give the parsed fallback rather than
        // the stored value.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), adInsertScreenInfo.retainWindowStyle);
        }
        // Null or empty text is left out, since optString returns "" for a missing key. A stored
        // "" therefore reads back unchanged.
        String text = adInsertScreenInfo.retainWindowText;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 40), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 188), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException unless the model is an AdInfo.AdInsertScreenInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }
}
