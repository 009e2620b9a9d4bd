/*
 * Copies a banner ad's video sound type, autoplay type and carousel flag between an
 * AdInfo.AdBannerInfo model and a JSONObject. parseJson and toJson are the JsonConverter entry
 * points, and each casts the generic model and hands off to a private static reader or writer. The
 * writer leaves out fields that hold their defaults, and the reader falls back to those same
 * defaults (0 or false) for absent keys, so omitted fields read back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBannerInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.AdBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdBannerInfo) model, json);
    }

    private static void readFields(AdInfo.AdBannerInfo model, JSONObject json) {
        // A null object leaves every field of the model as it was, rather than resetting it.
        if (json == null) {
            return;
        }
        model.videoSoundType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 198));
        model.videoAutoPlayType = json.optInt(StringDecoder.decode(new byte[]{}, 75));
        model.isSupportCarousel = json.optBoolean(StringDecoder.decode(new byte[]{}, 92));
    }

    private static JSONObject writeFields(AdInfo.AdBannerInfo model, JSONObject json) {
        // Without a target object a fresh one is made, so the method never returns null.
        if (json == null) {
            json = new JSONObject();
        }
        int i = model.videoSoundType;
        if (i != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 212), i);
        }
        int i2 = model.videoAutoPlayType;
        if (i2 != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 186), i2);
        }
        if (model.isSupportCarousel) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), model.isSupportCarousel);
        }
        return json;
    }
}
