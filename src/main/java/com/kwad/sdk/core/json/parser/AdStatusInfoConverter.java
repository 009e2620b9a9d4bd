/*
 * Converts an AdStatusInfo model to and from a JSONObject for the JsonConverter interface. Both
 * public methods cast the generic JsonModel and hand off to a private static helper. Reading
 * assigns all six fields from optBoolean, optLong and optInt, so a missing key resets a field to
 * false or 0 instead of keeping its old value. Writing skips any field that is false or 0, so such
 * a value produces no key and still reads back as the same default.
 */
package com.kwad.sdk.core.json.parser;

import com.stringshield.codec.secondary.AltStringDecoder;
import stringshield.runtime.codec.decoding.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStatusInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model passed in is not an AdStatusInfo.
        readFromJson((AdStatusInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeToJson((AdStatusInfo) model, jsonObject);
    }

    private static void readFromJson(AdStatusInfo adStatusInfo, JSONObject jsonObject) {
        // A null object leaves every field untouched, unlike an object that only lacks some keys,
        // which resets those fields to defaults.
        if (jsonObject == null) {
            return;
        }
        adStatusInfo.loadFromCache = jsonObject.optBoolean(AltStringDecoder.decode(new byte[]{}, 154));
        adStatusInfo.loadDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 34));
        adStatusInfo.downloadFinishTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 16));
        adStatusInfo.downloadType = jsonObject.optInt(AltStringDecoder.decode(new byte[]{}, 20));
        adStatusInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 39));
        adStatusInfo.downloadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 98));
    }

    private static JSONObject writeToJson(AdStatusInfo adStatusInfo, JSONObject jsonObject) {
        // With no target supplied, a fresh object is built and returned; otherwise keys are added
        // to the caller's object and that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 87), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 110), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 180), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 47), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 228), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 121), adStatusInfo.downloadStatus);
        }
        return jsonObject;
    }
}
