/*
 * Reads and writes the single integer code of a Tachikoma parameters model through the
 * JsonConverter interface, casting the model and delegating to static helpers. A code of 0 stands
 * for absent in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.stringcodec.runtime.decoder.SecondaryStringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaParamsJsonParser
        implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields((TachikomaParams)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields((TachikomaParams)jsonModel, jsonObject);
    }

    private static void readFields(TachikomaParams tachikomaParams, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        // A missing or non-numeric key leaves code at 0. A null object leaves the existing value
        // unchanged.
        tachikomaParams.code = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{ }, 85));

    }

    private static JSONObject writeFields(TachikomaParams tachikomaParams, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }

        // A code of 0 is not written. For example, code 3 gives an object with one key, while code
        // 0 gives an empty object or leaves the passed object unchanged.
        if (tachikomaParams.code != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 171),
                    tachikomaParams.code);
        }

        return jsonObject;
    }
}
