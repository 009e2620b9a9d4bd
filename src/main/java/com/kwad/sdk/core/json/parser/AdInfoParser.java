/*
 * Converts an AdResultInfo to and from a JSONObject, with every key produced by a decoder call.
 * The public JsonConverter methods cast the model and hand it to private static overloads.
 * parseJson copies six fields from the JSON, and toJson writes them into a given or new object,
 * leaving out the fields that hold their default value.
 */
package com.kwad.sdk.core.json.parser;

import obfuscated.runtime.strings.codec.impl.StringDecoder;

import com.guard.runtime.text.TextDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseJson((AdResultInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toJson((AdResultInfo) obj, json);
    }

    private static void parseJson(AdResultInfo adResultInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong, optInt and optBoolean yield 0 or false when a key is absent or its value cannot
        // be coerced, so a missing field never throws here.
        adResultInfo.posId = json.optLong(TextDecoder.decode(new byte[]{}, 138));
        adResultInfo.adSourceType = json.optInt(TextDecoder.decode(new byte[]{}, 90));
        adResultInfo.isValid = json.optBoolean(StringDecoder.decode(new byte[]{}, 203));
        // fallback values are parsed from encoded strings
        adResultInfo.timestamp = json.optLong(TextDecoder.decode(new byte[]{}, 240), new Long(TextDecoder.decode(new byte[]{}, 210)).longValue());
        adResultInfo.sourceIndex = json.optInt(StringDecoder.decode(new byte[]{}, 13));
        adResultInfo.cacheSize = json.optInt(TextDecoder.decode(new byte[]{}, 168), new Integer(StringDecoder.decode(new byte[]{}, 174)).intValue());
    }

    private static JSONObject toJson(AdResultInfo adResultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adResultInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), adResultInfo.posId);
        }
        if (adResultInfo.adSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), adResultInfo.adSourceType);
        }
        if (adResultInfo.isValid) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 91), adResultInfo.isValid);
        }
        // timestamp and cacheSize are written unconditionally, so a zero still appears in the
        // output, unlike the guarded fields.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), adResultInfo.timestamp);
        if (adResultInfo.sourceIndex != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 236), adResultInfo.sourceIndex);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), adResultInfo.cacheSize);
        return json;
    }
}
