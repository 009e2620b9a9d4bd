/*
 * Converts a TachikomaPageInfo's URL, title and visibility flag to and from a JSONObject. Reading
 * maps absent keys to "" or false and turns JSON nulls into "". Writing puts only non-empty
 * strings and a true flag, so a model holding only defaults adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebPageJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaPageInfo) model, json);
    }

    private static void readFields(TachikomaPageInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.url = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 66));
        // optString gives "null" for a JSON null; this check resets it to "" so the model never
        // holds that text.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.title = json.optString(StringDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(model.title)) {
            model.title = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value gives false.
        model.isVisible = json.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 178));
    }

    private static JSONObject writeFields(TachikomaPageInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = model.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), model.url);
        }
        String str2 = model.title;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), model.title);
        }
        // false is skipped because it is what optBoolean returns for a missing key.
        if (model.isVisible) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), model.isVisible);
        }
        return json;
    }
}
