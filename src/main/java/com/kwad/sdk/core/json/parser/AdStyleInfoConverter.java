/*
 * Reads and writes AdStyleInfo, which is made up mostly of five nested models that parse and
 * serialize themselves, plus one string and one boolean. Reading always replaces the five nested
 * fields with new instances and lets each one parse its sub-object if that sub-object is present.
 * Writing passes each nested model to JsonUtils.putJsonModel and adds the string and boolean only
 * when they are non-empty or true.
 */
package com.kwad.sdk.core.json.parser;

import com.stringshield.codec.secondary.AltStringDecoder;
import stringshield.runtime.codec.decoding.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStyleInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdStyleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdStyleInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(AdStyleInfo adStyleInfo, JSONObject jsonObject) {
        // A null object leaves all seven fields as they were.
        if (jsonObject == null) {
            return;
        }
        // A new instance is created even when the key is missing, so these nested fields are
        // non-null after reading.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jsonObject.optJSONObject(AltStringDecoder.decode(new byte[]{}, 134)));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 38)));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jsonObject.optJSONObject(AltStringDecoder.decode(new byte[]{}, 241)));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 10)));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jsonObject.optJSONObject(AltStringDecoder.decode(new byte[]{}, 123)));
        adStyleInfo.playableExtraData = jsonObject.optString(AltStringDecoder.decode(new byte[]{}, 139));
        // For a JSON null value, optString returns the text "null", which equals
        // JSONObject.NULL.toString(), so that text is turned into "". A real string value of
        // "null" is also emptied here.
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jsonObject.optBoolean(AltStringDecoder.decode(new byte[]{}, 221));
    }

    private static JSONObject writeToJson(AdStyleInfo adStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested models are handed to putJsonModel with no null check here.
        JsonUtils.putJsonModel(jsonObject, AltStringDecoder.decode(new byte[]{}, 87), adStyleInfo.playDetailInfo);
        JsonUtils.putJsonModel(jsonObject, AltStringDecoder.decode(new byte[]{}, 247), adStyleInfo.playEndInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 45), adStyleInfo.feedAdInfo);
        JsonUtils.putJsonModel(jsonObject, AltStringDecoder.decode(new byte[]{}, 211), adStyleInfo.adBrowseInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 57), adStyleInfo.extraDisplayInfo);
        // Null and empty strings are both left out, which matches the read side, where a missing
        // key becomes "".
        if (!(adStyleInfo.playableExtraData == null || adStyleInfo.playableExtraData.equals(""))) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 83), adStyleInfo.playableExtraData);
        }
        // Only true is written; a missing key reads back as false.
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 27), adStyleInfo.slideClick);
        }
        return jsonObject;
    }
}
