/*
 * Converts a TachikomaInfo, made of an int type, an int version and a url string, to and from
 * JSON. The JsonConverter entry points cast the model and delegate to private helpers. Reading
 * does nothing on a null object, and writing skips default values so only set fields appear in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import bytecodec.runtime.text.strings.support.OpenOptions;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.text.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void fromJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric type or version reads as 0 through optInt.
        tachikomaInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 42));
        tachikomaInfo.version = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 229));
        tachikomaInfo.url = jSONObject.optString(OpenOptions.decode(new byte[]{}, 92));
        // optString returns "null" for an explicit JSON null, and that text is turned into "" so a
        // null url and a missing one look the same.
        if (JSONObject.NULL.toString().equals(tachikomaInfo.url)) {
            tachikomaInfo.url = "";
        }
    }

    private static JSONObject toJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaInfo.type != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 187), tachikomaInfo.type);
        }
        if (tachikomaInfo.version != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 255), tachikomaInfo.version);
        }
        // A null or empty url is left out; parsing that output then gives "" through optString's
        // default.
        if (tachikomaInfo.url != null && !tachikomaInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 84), tachikomaInfo.url);
        }
        return jSONObject;
    }
}
