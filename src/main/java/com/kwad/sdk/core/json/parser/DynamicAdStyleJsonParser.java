/*
 * Reads and writes a dynamic ad style model whose only handled content is a nested slide info
 * object. The nested conversion is delegated to SlideInfo.parseJson when reading and to
 * JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.encoded.text.support.StringDecoder;

import org.json.JSONObject;

public final class DynamicAdStyleJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new SlideInfo replaces any earlier one on every non-null read, even when the key is
        // absent. optJSONObject then passes either null or the nested object straight to
        // parseJson.
        dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
        dynamicAdStyleInfo.slideInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt(new byte[]{}, 234)));
    }

    private static JSONObject writeFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields in the other parsers, no emptiness check guards this put.
        JsonUtils.putModel(jSONObject, Decoder.decrypt(new byte[]{}, 85), dynamicAdStyleInfo.slideInfo);
        return jSONObject;
    }
}
