/*
 * Maps a feed error report's four long fields (material type, width, feed type and error type) to
 * and from JSON. The public JsonConverter methods cast the model to FeedErrorInfo and hand off to
 * private helpers. Reading leaves the model untouched when given a null object, while writing
 * builds a fresh object when given null.
 */
package com.kwad.sdk.core.json.parser;

import bytecodec.runtime.text.strings.support.OpenOptions;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.text.StringDecoder;

import org.json.JSONObject;

public final class FeedErrorInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FeedErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedErrorInfo) jsonModel, jSONObject);
    }

    private static void fromJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric key, which is the same value toJson
        // leaves out.
        feedErrorInfo.materialType = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 86));
        feedErrorInfo.width = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 11));
        feedErrorInfo.feedType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 205));
        feedErrorInfo.errorType = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 23));
    }

    /**
     * When the caller passes an object, the fields are added to it and its other entries stay in
     * place.
     */
    private static JSONObject toJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each zero field is skipped, so an all-zero report serializes to an empty object and
        // parses back to all zeros.
        if (feedErrorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 17), feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 118), feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 158), feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 8), feedErrorInfo.errorType);
        }
        return jSONObject;
    }
}
