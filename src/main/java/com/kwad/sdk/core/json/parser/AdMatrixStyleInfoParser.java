/*
 * Reads and writes the single title field of AdMatrixInfo.StyleInfo, casting the generic model in
 * parseJson and toJson before delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import org.json.JSONObject;

public final class AdMatrixStyleInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readStyleInfo((AdMatrixInfo.StyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeStyleInfo((AdMatrixInfo.StyleInfo) jsonModel, jSONObject);
    }

    private static void readStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            styleInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 102));
            // A JSON null comes back from optString as the text "null"; it is stored as an empty
            // string instead, and a missing key also gives an empty string.
            if (JSONObject.NULL.toString().equals(styleInfo.title)) {
                styleInfo.title = "";
            }
        }
    }

    private static JSONObject writeStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty titles produce no key, so an empty title survives a round trip as an
        // absent entry.
        if (styleInfo.title != null && !styleInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 164), styleInfo.title);
        }
        return jSONObject;
    }
}
