/*
 * Converts a StreamInfo model's four int fields to and from a JSONObject. parseJson and toJson
 * cast the model and call readFields or writeFields. Reading overwrites each field with optInt's
 * result, which is 0 for a missing or unreadable key. Writing adds a key only for a non-zero
 * field, so zero and absent mean the same thing in both directions.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StreamInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.request.model.StreamRequestInfo.StreamInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.components.core.request.model.StreamRequestInfo.StreamInfo) model, json);
    }

    private static void readFields(com.kwad.components.core.request.model.StreamRequestInfo.StreamInfo streamModel, JSONObject json) {
        // A null object leaves all four fields as they were.
        if (json == null) {
            return;
        }
        streamModel.streamType = json.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 94));
        streamModel.sceneType = json.optInt(StringDecoder.decode(new byte[]{}, 250));
        // optInt truncates fractional values, so 2.7 or "2.7" reads as 2.
        streamModel.bitRate = json.optInt(StringDecoder.decode(new byte[]{}, 184));
        streamModel.maxFileSize = json.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 250));
    }

    private static JSONObject writeFields(com.kwad.components.core.request.model.StreamRequestInfo.StreamInfo streamModel, JSONObject json) {
        // When no target is given, a new object is created and returned. Otherwise the caller's
        // object is filled.
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is checked on its own. A streamType of 0 is left out while a non-zero
        // sceneType is still written.
        if (streamModel.streamType != 0) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 159),
                    streamModel.streamType);
        }
        if (streamModel.sceneType != 0) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 48),
                    streamModel.sceneType);
        }
        if (streamModel.bitRate != 0) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 5), streamModel.bitRate);
        }
        if (streamModel.maxFileSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), streamModel.maxFileSize);
        }
        return json;
    }
}
