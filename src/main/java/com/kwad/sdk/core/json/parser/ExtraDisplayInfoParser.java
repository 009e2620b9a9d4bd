/*
 * Converts an AdStyleInfo.ExtraDisplayInfo, whose only handled field is a list of ExposeTagInfo
 * entries, to and from JSON. Parsing builds one ExposeTagInfo per array element and lets each
 * parse itself, while writing hands the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.ExtraDisplayInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the key is looked up, so a missing or non-array value leaves
        // an empty list rather than null or the old entries.
        model.exposeTagInfoList = new ArrayList<>();
        JSONArray infoList = json.optJSONArray(StringDecoderHolder.decode(new byte[]{}, 214));
        if (infoList != null) {
            for (int i = 0; i < infoList.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                // optJSONObject gives null for a non-object element, yet the entry is still added,
                // so the list length equals the array length.
                exposeTagInfo.parseJson(infoList.optJSONObject(i));
                model.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is passed on with no null or empty check, unlike the string and int fields in
        // the other parsers.
        JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 128), model.exposeTagInfoList);
        return json;
    }
}
