/*
 * Converts an end-card info model's two integer fields, play count and card type, to and from a
 * JSONObject. It uses the same cast-and-delegate pattern as the other parsers.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.encoded.text.support.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.EndCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.EndCardInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Absent or non-numeric values become 0. A numeric string such as "5" is coerced to 5 by
        // optInt.
        endCardInfo.cardShowPlayCount = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 213));
        endCardInfo.cardType = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 181));
    }

    /**
     * Returns the given object, or a new one for null, holding only the fields that are non-zero.
     * A card type of 0 is therefore never written.
     */
    private static JSONObject writeFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 236), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 161), endCardInfo.cardType);
        }
        return jSONObject;
    }
}
