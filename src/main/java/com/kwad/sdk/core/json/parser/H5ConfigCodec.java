/*
 * Maps AdInfo.H5Config to and from JSON, taking keys from two runtime string decoders. Parsing
 * fills three int flags, a tag tip string and two boolean switches through the org.json opt
 * accessors, so a missing key yields a default instead of an error. Serialising writes each value
 * only when it differs from 0, false or empty, except deeplinkOptimizeSwitch. The object given to
 * toJson is filled in place and returned, and a new one is created only for null.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.extra.runtime.ExtraStringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdInfo.H5Config) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.H5Config) jsonModel, json);
    }

    private static void parseJson(AdInfo.H5Config h5Config, JSONObject json) {
        JSONObject input = json;
        if (input == null) {
            return;
        }
        // optInt returns 0 for a missing or non-integer entry, and toJson treats 0 as unset and
        // skips it.
        h5Config.apiMisTouch = input.optInt(StringDecoder.decode(new byte[]{}, 178));
        h5Config.apiAdTag = input.optInt(StringDecoder.decode(new byte[]{}, 1));
        h5Config.apiBreathLamp = input.optInt(StringDecoder.decode(new byte[]{}, 48));
        h5Config.tagTip = input.optString(ExtraStringDecoder.decode(new byte[]{}, 6));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = input.optBoolean(ExtraStringDecoder.decode(new byte[]{}, 170));
        // Unlike the other boolean, this fallback comes from a decoded string passed to the
        // Boolean constructor, which gives true only for "true" in any letter case.
        h5Config.deeplinkOptimizeSwitch = input.optBoolean(StringDecoder.decode(new byte[]{}, 137), new Boolean(StringDecoder.decode(new byte[]{}, 233)).booleanValue());
    }

    private static JSONObject toJson(AdInfo.H5Config h5Config, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 35), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(result, ExtraStringDecoder.decode(new byte[]{}, 60), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(result, ExtraStringDecoder.decode(new byte[]{}, 107), h5Config.apiBreathLamp);
        }
        if (!(h5Config.tagTip == null || h5Config.tagTip.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 33), h5Config.tagTip);
        }
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(result, ExtraStringDecoder.decode(new byte[]{}, 50), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        // This is written even when false, so the output always carries this key while the other
        // fields are left out at their defaults.
        JsonUtils.putValue(result, ExtraStringDecoder.decode(new byte[]{}, 49), h5Config.deeplinkOptimizeSwitch);
        return result;
    }
}
