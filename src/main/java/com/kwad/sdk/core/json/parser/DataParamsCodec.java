/*
 * Reads and writes the single string field of DataParams, which arrives as a generic JsonModel
 * through JsonConverter and is cast. Keys are decoded at runtime. Parsing turns null text into an
 * empty string, and serialising leaves out empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DataHandler.DataParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DataParamsCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((DataParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DataParams) jsonModel, json);
    }

    private static void parseJson(DataParams data, JSONObject json) {
        JSONObject input = json;
        if (input == null) {
            return;
        }
        data.data = input.optString(StringDecoder.decode(new byte[]{}, 193));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(data.data)) {
            data.data = "";
        }
    }

    private static JSONObject toJson(DataParams data, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Null or empty data writes nothing, and the supplied object comes back unchanged.
        if (!(data.data == null || data.data.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 24), data.data);
        }
        return result;
    }
}
