/*
 * Reads and writes the blocked-keyword list of a FilterConfig as a JSON array, behind the
 * JsonConverter interface, whose two methods cast the model and delegate to static helpers.
 * Parsing a non-null object replaces the list with a new one. Writing hands the list to
 * JsonUtils.putValue under a single key, without the default-skipping check the other parsers use.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.support.codec.decoder.StringDecoder;

import com.kwad.sdk.commercial.filter.FilterConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialTagsJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((FilterConfig) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((FilterConfig) jsonmodel, jsonobject);
    }

    /**
     * The list is reset before the key is looked up. A missing or non-array value therefore leaves
     * an empty list, not null or stale entries. A null input returns before the reset and keeps
     * the old list.
     */
    private static void parseJson(FilterConfig bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        bianhao.blockedKeywords = new ArrayList<String>();
        JSONArray array = jsonobject.optJSONArray(StringDecoder.decode(new byte[]{}, 217));
        if (array != null) {
            int i = 0;
            do {
                if (i >= array.length()) {
                    return;
                }
                // The loop leaves through the return once i reaches the array length, so a
                // two-element array adds indexes 0 and 1. Each element is cast to String, so a
                // number element would make the cast throw.
                bianhao.blockedKeywords.add((String) array.opt(i));
                i++;
            } while (true);
        }
    }

    private static JSONObject toJson(FilterConfig bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The list is written even when it is empty or null. How a null value is stored is up to
        // JsonUtils.putValue.
        JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 3), bianhao.blockedKeywords);
        return jsonobject;
    }
}
