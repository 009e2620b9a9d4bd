/*
 * Converts a browse-info model to and from a JSONObject: parseJson and toJson cast the generic
 * model to AdStyleInfo.AdBrowseInfo and hand it to two static helpers. Reading fills two integer
 * fields and one string field. Writing emits only the fields that differ from their defaults, so
 * zero counters and empty text never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readBrowseInfo((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeBrowseInfo((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    private static void readBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was; otherwise missing keys yield 0 for the
        // integers and an empty string for the text.
        if (jSONObject != null) {
            adBrowseInfo.enableAdBrowse = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 103));
            adBrowseInfo.adBrowseDuration = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 70));
            adBrowseInfo.rewardDescription = jSONObject.optString(AltStringDecoder.decode(new byte[]{}, 159));
            // optString renders a JSON null as the text "null", so that value is turned back into
            // an empty string.
            if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
                adBrowseInfo.rewardDescription = "";
            }
        }
    }

    private static JSONObject writeBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // A caller-supplied object is filled in place and returned, so keys are added alongside
        // any it already holds.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 0), adBrowseInfo.adBrowseDuration);
        }
        if (adBrowseInfo.rewardDescription != null && !adBrowseInfo.rewardDescription.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 245), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }
}
