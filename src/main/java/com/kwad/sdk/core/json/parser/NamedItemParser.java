/*
 * Converts a named item's name and description strings to and from JSON. Reading turns missing
 * values, JSON nulls and the text "null" into "". Writing adds only fields that are non-null and
 * non-empty. As a result, an item read from an object that lacks both keys adds nothing to the
 * target object when written.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.m.report.event.NamedItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NamedItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readNamedItem((NamedItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeNamedItem((NamedItem) jsonModel, jSONObject);
    }

    private static void readNamedItem(NamedItem namedItem, JSONObject jSONObject) {
        // With a null object the fields keep their previous values.
        if (jSONObject == null) {
            return;
        }
        namedItem.name = jSONObject.optString(Decoder.decode(new byte[]{}, 99));
        // Example: for {key: null}, optString returns "null", which equals
        // JSONObject.NULL.toString(), so name becomes "".
        if (JSONObject.NULL.toString().equals(namedItem.name)) {
            namedItem.name = "";
        }
        namedItem.description = jSONObject.optString(Decoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(namedItem.description)) {
            namedItem.description = "";
        }
    }

    private static JSONObject writeNamedItem(NamedItem namedItem, JSONObject jSONObject) {
        // A null target is replaced by a new object, and that object is what the method returns.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = namedItem.name;
        // The check accepts any non-empty string, including one made only of spaces.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), namedItem.name);
        }
        String str2 = namedItem.description;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 184), namedItem.description);
        }
        return jSONObject;
    }
}
