/*
 * Converts an AdRequestItem to and from JSON with three int fields and one long field, using the
 * same cast-then-delegate pattern in parseJson and toJson. Values are read with optInt or optLong
 * and written only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestItem;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import org.json.JSONObject;

public final class AdRequestParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readRequestFields((AdRequestItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeRequestFields((AdRequestItem) jsonModel, jSONObject);
    }

    private static void readRequestFields(AdRequestItem adRequestItem, JSONObject jSONObject) {
        // With a null source nothing changes; absent or non-numeric keys read as 0.
        if (jSONObject != null) {
            adRequestItem.adStyle = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 189));
            adRequestItem.taskType = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 171));
            adRequestItem.count = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 170));
            // optLong is used so a timestamp beyond the int range is kept whole.
            adRequestItem.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 153));
        }
    }

    private static JSONObject writeRequestFields(AdRequestItem adRequestItem, JSONObject jSONObject) {
        // A caller-supplied object is filled in place and returned, so keys are added alongside
        // any it already holds.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset: for example count 0 writes no key, and reading that JSON back
        // yields 0 again, so the round trip holds.
        if (adRequestItem.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 100), adRequestItem.adStyle);
        }
        if (adRequestItem.taskType != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 101), adRequestItem.taskType);
        }
        if (adRequestItem.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), adRequestItem.count);
        }
        if (adRequestItem.timestamp != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 32), adRequestItem.timestamp);
        }
        return jSONObject;
    }
}
