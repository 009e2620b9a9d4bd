/*
 * Maps AdProductInfo.SpikeInfo to and from a JSONObject: one long and two int fields. Reading uses
 * optLong and optInt, so absent or non-numeric values become 0. Writing omits any field equal to
 * 0, which makes 0 and a missing key equivalent across a round trip.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class SpikeInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((AdProductInfo.SpikeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((AdProductInfo.SpikeInfo) model, jSONObject);
    }

    private static void readJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        // A null source changes nothing in the model.
        if (jSONObject == null) {
            return;
        }
        // Non-numeric or missing values come back as 0 from optLong and optInt rather than
        // throwing.
        spikeInfo.endTime = jSONObject.optLong(StringDecrypter.decrypt(new byte[]{}, 33));
        spikeInfo.soldStock = jSONObject.optInt(StringDecrypter.decrypt(new byte[]{}, 194));
        spikeInfo.originalStock = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 80));
    }

    private static JSONObject writeJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        // A null target is replaced with a new object, which is what gets returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero-valued fields are skipped, so endTime 0 with soldStock 5 writes just the soldStock
        // key.
        if (spikeInfo.endTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 95), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 127), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 85), spikeInfo.originalStock);
        }
        return jSONObject;
    }
}
