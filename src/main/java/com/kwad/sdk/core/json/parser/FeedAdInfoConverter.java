/*
 * Copies an ad-style feed entry, made of a template config string and a height ratio, between its
 * model fields and a JSON object. parseJson and toJson are the entry points: each casts the
 * generic model to AdStyleInfo.FeedAdInfo and hands it to a private static helper, so passing any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import bytecodec.runtime.text.strings.support.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.text.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    private static void fromJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields "" when the key is absent, and the text "null" when the value is JSON
        // null; the next check turns that second case into "" as well.
        feedAdInfo.templateConfig = jSONObject.optString(OpenOptions.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble returns NaN, not 0, when the key is missing or its value is not numeric.
        feedAdInfo.heightRatio = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 91));
    }

    private static JSONObject toJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty config is left out, and reading that output back gives "" again through
        // optString's default.
        if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 133), feedAdInfo.templateConfig);
        }
        // Only an exact 0.0 is skipped; NaN compares unequal to 0.0, so it does not take this
        // skip.
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 145), feedAdInfo.heightRatio);
        }
        return jSONObject;
    }
}
