/*
 * Moves the integer type and value fields of a JsHandlerTypeInfo between the model and a JSON
 * object via the casting JsonConverter methods. Missing or non-numeric keys parse to 0, and
 * building skips zero fields. So {} parses to type 0 and value 0, then serialises back to {}.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.components.core.webview.jshandler.TypeInfoHandler.JsHandlerTypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TypeCountParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((JsHandlerTypeInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJson((JsHandlerTypeInfo) object, json);
    }

    private static void parseFields(JsHandlerTypeInfo typeCount, JSONObject json) {
        // A null source object leaves both fields unchanged.
        if (json == null) {
            return;
        }
        typeCount.type = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 205));
        typeCount.value = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 244));
    }

    private static JSONObject buildJson(JsHandlerTypeInfo typeCount, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = typeCount.type;
        // Zero is the parse default, so leaving it out still reads back as 0.
        if (type != 0) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 217), type);
        }
        int value = typeCount.value;
        if (value != 0) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 139), value);
        }
        return json;
    }
}
