/*
 * Reads and writes the one boolean field of an AdInfo.FullScreenVideoInfo model for the
 * JsonConverter interface, casting in each override and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenVideoInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo) json, jSONObject);
    }

    /**
     * A null container leaves the switch untouched. Otherwise a missing or non-boolean value sets
     * it to false.
     */
    private static void parseFields(com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        fullScreenVideoInfo.fullScreenEndCardSwitch = jsonContainer.optBoolean(Decoder.decode(new byte[0], 8));
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The switch is written only when true, so a model left at false returns either the passed
        // object unchanged or a new empty one.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 6), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return json;
    }
}
