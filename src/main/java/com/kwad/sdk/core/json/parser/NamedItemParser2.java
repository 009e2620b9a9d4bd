/*
 * Converts ReflectParam.ReflectParamGroup to and from JSON: a name, an optional flag and a list of
 * ReflectParamItem entries. Each item is built by creating a new ReflectParamItem and calling its
 * own parseJson on the array element. Writing emits the name only when non-empty, the flag only
 * when true, and the item list always.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.m.param.ReflectParam;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readNamedItem((ReflectParam.ReflectParamGroup) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeNamedItem((ReflectParam.ReflectParamGroup) jsonModel, jSONObject);
    }

    private static void readNamedItem(ReflectParam.ReflectParamGroup reflectParamGroup, JSONObject jSONObject) {
        if (jSONObject != null) {
            reflectParamGroup.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 6));
            // optString yields "null" for a JSON null, which is stored as an empty string.
            if (JSONObject.NULL.toString().equals(reflectParamGroup.name)) {
                reflectParamGroup.name = "";
            }
            // optBoolean gives false when the key is missing.
            reflectParamGroup.optional = jSONObject.optBoolean(AltStringDecoder.decode(new byte[]{}, 221));
            // The list is replaced up front, so an absent array leaves it empty rather than null.
            reflectParamGroup.items = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(AltStringDecoder.decode(new byte[]{}, 73));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    ReflectParam.ReflectParamItem reflectParamItem = new ReflectParam.ReflectParamItem();
                    // Non-object elements reach parseJson as null from optJSONObject.
                    reflectParamItem.parseJson(optJSONArray.optJSONObject(i));
                    reflectParamGroup.items.add(reflectParamItem);
                }
            }
        }
    }

    private static JSONObject writeNamedItem(ReflectParam.ReflectParamGroup reflectParamGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reflectParamGroup.name != null && !reflectParamGroup.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 76), reflectParamGroup.name);
        }
        // False is the default on read, so omitting it keeps a round trip unchanged.
        if (reflectParamGroup.optional) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), reflectParamGroup.optional);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), reflectParamGroup.items);
        return jSONObject;
    }
}
