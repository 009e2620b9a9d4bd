/*
 * Copies a WebViewInfo's URL, title, numeric type and name between the model and a JSONObject,
 * with parseJson and toJson casting and delegating to two private static helpers. The reader turns
 * missing strings into "" and a missing type into 0. The writer omits exactly those values, so a
 * field left at its default does not appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.components.core.webview.data.WebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewInfoJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebViewInfo) model, json);
    }

    private static void readFields(WebViewInfo model, JSONObject json) {
        // Nothing is reset on a null object; the model keeps any values set earlier.
        if (json == null) {
            return;
        }
        model.url = json.optString(StringDecoder.decode(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.title = json.optString(StringDecoder.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(model.title)) {
            model.title = "";
        }
        // type needs no null check, because optInt already yields 0 for a JSON null or a missing
        // key.
        model.type = json.optInt(StringDecoder.decode(new byte[]{}, 144));
        model.name = json.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(model.name)) {
            model.name = "";
        }
    }

    private static JSONObject writeFields(WebViewInfo model, JSONObject json) {
        // Supplying an existing object lets a caller merge these keys into it; otherwise a new one
        // is created.
        if (json == null) {
            json = new JSONObject();
        }
        String str = model.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 248), model.url);
        }
        String str2 = model.title;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), model.title);
        }
        int i = model.type;
        if (i != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 106), i);
        }
        String str3 = model.name;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 132), model.name);
        }
        return json;
    }
}
