/*
 * Reads and writes the single page type integer of a PageInfo model through a JSONObject, with
 * parseJson and toJson delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((PageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PageInfo) model, json);
    }

    private static void readFields(PageInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric value gives 0 from optInt, the same value writeFields treats as
        // unset.
        model.pageType = json.optInt(StringDecoder.decode(new byte[]{}, 173));
    }

    private static JSONObject writeFields(PageInfo model, JSONObject json) {
        // A null target yields a new object, so callers always get a JSONObject back.
        if (json == null) {
            json = new JSONObject();
        }
        int i = model.pageType;
        if (i != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), i);
        }
        return json;
    }
}
