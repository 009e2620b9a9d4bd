/*
 * Maps an AdStatInfo model to and from JSON: a type code, a name, show and play counts, and two
 * long timing values. parseJson and toJson cast the model and pass it to static helpers.
 * Serializing skips every field that still holds its default, so a zero count or an empty name
 * produces no key, and parsing that output sets the field back to zero or empty.
 */
package com.kwad.sdk.core.json.parser;

import protect.strings.codec.runtime.impl.Decoder;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.m.report.event.AdStatInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStatInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStatInfo((AdStatInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toStatInfoJson((AdStatInfo) jsonModel, jSONObject);
    }

    private static void parseStatInfo(AdStatInfo adStatInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 for a missing or non-numeric key, and optString gives an empty
        // string, so an absent key quietly resets the field.
        adStatInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 137));
        adStatInfo.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 255));
        // optString renders a JSON null as the text "null". This check turns that back into an
        // empty string, which also clears a name that really is the word "null".
        if (JSONObject.NULL.toString().equals(adStatInfo.name)) {
            adStatInfo.name = "";
        }
        adStatInfo.showCount = jSONObject.optInt(Decoder.decode(new byte[]{}, 35));
        adStatInfo.playCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 41));
        adStatInfo.showTime = jSONObject.optLong(Decoder.decode(new byte[]{}, 84));
        adStatInfo.delayTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 155));
    }

    /**
     * Each field is written only when it is not 0, null or empty. For example, showCount 0 with
     * playCount 3 writes the play count key but no show count key.
     */
    private static JSONObject toStatInfoJson(AdStatInfo adStatInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adStatInfo.type != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 148), adStatInfo.type);
        }
        String str = adStatInfo.name;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 61), adStatInfo.name);
        }
        if (adStatInfo.showCount != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 59), adStatInfo.showCount);
        }
        if (adStatInfo.playCount != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 115), adStatInfo.playCount);
        }
        if (adStatInfo.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 90), adStatInfo.showTime);
        }
        if (adStatInfo.delayTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 10), adStatInfo.delayTime);
        }
        return jSONObject;
    }
}
