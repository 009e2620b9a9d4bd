/*
 * Converts the single text content of a template info model to and from JSON, with casting
 * interface methods forwarding to private static helpers. Reading turns a JSON null into an empty
 * string. Writing omits null or empty content, so both map to an absent key.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((TemplateInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((TemplateInfo) model, object);
    }

    private static void fromJson(TemplateInfo templateInfo, JSONObject json) {
        if (json != null) {
            // A missing key also yields an empty string from optString, so content is non-null
            // after reading a non-null object.
            templateInfo.content = json.optString(OpenOptions.decode(new byte[]{}, 158));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(templateInfo.content)) {
                templateInfo.content = "";
            }
        }
    }

    private static JSONObject toJson(TemplateInfo templateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String value = templateInfo.content;
        // Null and empty content are skipped alike, leaving the object without this key.
        if (!(value == null || value.equals(""))) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 207), templateInfo.content);
        }
        return json;
    }
}
