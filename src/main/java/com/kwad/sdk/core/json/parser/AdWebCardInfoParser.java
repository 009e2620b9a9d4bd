/*
 * Converts the play-end web card settings (AdStyleInfo.PlayEndInfo.AdWebCardInfo) to and from
 * JSON: landscape and portrait type codes, a card URL, card data text, a play count and two timing
 * values. parseJson and toJson cast the model and pass it to static helpers. Parsing reads every
 * key with the org.json opt getters, so absent keys become zero or an empty string. Serializing
 * writes a key only when its value differs from those defaults, so the two helpers agree on what
 * an empty card looks like.
 */
package com.kwad.sdk.core.json.parser;

import protect.strings.codec.runtime.impl.Decoder;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdWebCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWebCardInfo((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toWebCardJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    private static void parseWebCardInfo(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both type codes are longs; a missing or non-numeric key leaves 0, which toJson later
        // treats as not set.
        adWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 166));
        adWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 254));
        adWebCardInfo.cardUrl = jSONObject.optString(Decoder.decode(new byte[]{}, 180));
        // A JSON null comes back from optString as the text "null". This is mapped to an empty
        // string so it is not kept as a URL, and the same is done for cardData below.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jSONObject.optString(Decoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        // cardShowPlayCount is read as an int, so a number beyond the int range is narrowed, while
        // the two timing fields that follow are read as longs.
        adWebCardInfo.cardShowPlayCount = jSONObject.optInt(Decoder.decode(new byte[]{}, 19));
        adWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 238));
        adWebCardInfo.cardDelayTime = jSONObject.optLong(Decoder.decode(new byte[]{}, 71));
    }

    /**
     * Reuses the caller's object or creates one, and returns it. Every field is guarded, zero for
     * numbers and null or empty for strings, so an untouched model produces an empty JSON object.
     */
    private static JSONObject toWebCardJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 148), adWebCardInfo.typePortrait);
        }
        String str = adWebCardInfo.cardUrl;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 89), adWebCardInfo.cardUrl);
        }
        String str2 = adWebCardInfo.cardData;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 107), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 149), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 115), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 52), adWebCardInfo.cardDelayTime);
        }
        return jSONObject;
    }
}
