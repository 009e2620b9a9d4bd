/*
 * Converts a TachikomaData model, which holds one string field, to and from an org.json object;
 * the field is read with optString and written only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((TachikomaData)model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((TachikomaData)model, jSONObject);
    }

    private static void parseInfo(TachikomaData tachikomaData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaData.data = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 37));
        // optString gives the text of JSONObject.NULL for a JSON null; mapping it to empty makes a
        // null and a missing key look the same.
        if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    private static JSONObject buildJson(TachikomaData tachikomaData, JSONObject jSONObject) {
        // A null target gets a new object; otherwise the caller's object is filled and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaData.data != null && !tachikomaData.data.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 231), tachikomaData.data);
        }
        return jSONObject;
    }
}
