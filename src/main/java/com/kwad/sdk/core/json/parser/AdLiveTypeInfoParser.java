/*
 * Reads and writes the single actionbarCardType int of an AdLiveTypeInfo, using the same
 * cast-then-delegate steps as the other converters here.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.strings.codec.bytes.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

public final class AdLiveTypeInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        AdInfo.AdLiveTypeInfo liveTypeInfo = (AdInfo.AdLiveTypeInfo) object;
        parseTypeInfo(liveTypeInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        AdInfo.AdLiveTypeInfo liveTypeInfo = (AdInfo.AdLiveTypeInfo) instance;
        return toTypeInfoJson(liveTypeInfo, jsonObject);
    }

    private static void parseTypeInfo(AdInfo.AdLiveTypeInfo object, JSONObject json) {
        // A null source leaves the current card type unchanged.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, and toJson treats that 0 as unset.
        object.actionbarCardType = json.optInt(StringDecoder.decode(new byte[]{}, 105));
    }

    private static JSONObject toTypeInfoJson(AdInfo.AdLiveTypeInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a non-zero card type is written, so a type of 0 leaves the returned object without
        // this key.
        if (object.actionbarCardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76),
                    object.actionbarCardType);
        }
        return json;
    }
}
