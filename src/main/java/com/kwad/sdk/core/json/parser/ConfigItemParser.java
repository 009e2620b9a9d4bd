/*
 * Converts a ConfigStringInfo to and from JSON through its name and content strings. The
 * JsonConverter methods cast the model and delegate to static helpers. Parsing overwrites both
 * fields in place. Building adds only non-empty fields to the given object or to a new one, so an
 * empty string is written as an absent key and reads back as "".
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.PairConfigItem.ConfigStringInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((ConfigStringInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJson((ConfigStringInfo) object, json);
    }

    private static void parseFields(ConfigStringInfo configItemInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        configItemInfo.name = json.optString(oooOOOo0.oooOOOo0(new byte[]{}, 126));
        // optString gives "" for a missing key but "null" for a JSON null, which matches
        // JSONObject.NULL.toString(). This check turns that case, and the literal text "null",
        // into "".
        if (JSONObject.NULL.toString().equals(configItemInfo.name)) {
            configItemInfo.name = "";
        }
        configItemInfo.content = json.optString(oooOOOo0.oooOOOo0(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(configItemInfo.content)) {
            configItemInfo.content = "";
        }
    }

    private static JSONObject buildJson(ConfigStringInfo configItemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (configItemInfo.name != null && !configItemInfo.name.equals("")) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 30), configItemInfo.name);
        }
        if (configItemInfo.content != null && !configItemInfo.content.equals("")) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 177), configItemInfo.content);
        }
        return json;
    }
}
