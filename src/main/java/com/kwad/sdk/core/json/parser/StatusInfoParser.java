/*
 * Converts a status record to and from JSON. The record holds two int fields, two nested models
 * (splash ad info and native ad request info) and a list of ad request items. Reading creates each
 * nested model and lets it parse its own sub-object, and builds the list one element at a time.
 * Writing adds the ints only when non-zero, adds the nested models through JsonUtils.putModel, and
 * adds the list through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestItem;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readStatusInfo((StatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeStatusInfo((StatusInfo) jsonModel, jSONObject);
    }

    private static void readStatusInfo(StatusInfo statusInfo, JSONObject jSONObject) {
        // A null object leaves the nested models and the list as they were.
        if (jSONObject == null) {
            return;
        }
        statusInfo.code = jSONObject.optInt(Decoder.decode(new byte[]{}, 190));
        statusInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 74));
        // Each nested model is created whether or not its sub-object exists. When it is missing,
        // optJSONObject gives null and parseJson receives that null.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 59)));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 162)));
        // The list is replaced before the lookup, so a missing array leaves an empty list.
        statusInfo.adRequestItems = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decoder.decode(new byte[]{}, 130));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JsonParseable adRequestItem = new AdRequestItem();
                // An element that is not an object is still turned into an item that has parsed
                // null. The list length therefore matches the array length.
                adRequestItem.parseJson(optJSONArray.optJSONObject(i));
                ((List) statusInfo.adRequestItems).add(adRequestItem);
            }
        }
    }

    private static JSONObject writeStatusInfo(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A code or type of 0 is left out of the output.
        if (statusInfo.code != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 214), statusInfo.code);
        }
        if (statusInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), statusInfo.type);
        }
        // The nested models and the list are written with no check here, so null handling is up to
        // JsonUtils.
        JsonUtils.putModel(jSONObject, Decoder.decode(new byte[]{}, 204), statusInfo.splashAdInfo);
        JsonUtils.putModel(jSONObject, Decoder.decode(new byte[]{}, 101), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), statusInfo.adRequestItems);
        return jSONObject;
    }
}
