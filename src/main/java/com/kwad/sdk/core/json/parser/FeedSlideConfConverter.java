/*
 * Converts a feed slide setting holding two int bounds, maxRange and minRange, between the model
 * and JSON, using the same cast-and-delegate pattern as the other converters.
 */
package com.kwad.sdk.core.json.parser;

import bytecodec.runtime.text.strings.support.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.text.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FeedSlideConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedSlideConf) jsonModel, jSONObject);
    }

    private static void fromJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both bounds default to 0 when absent or non-numeric, and nothing here requires minRange
        // to stay below maxRange.
        feedSlideConf.maxRange = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 59));
        feedSlideConf.minRange = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 90));
    }

    private static JSONObject toJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A bound of 0 is left out of the output; reading that output restores it as 0 through
        // optInt, so the round trip keeps the value.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 226), feedSlideConf.minRange);
        }
        return jSONObject;
    }
}
