/*
 * Maps a draw material info model, with a status, a material type, a material URL and an elapsed
 * time, to and from a JSONObject. The two interface methods cast the model and delegate to
 * readFields and writeFields, which use keys from Decoder.decrypt and StringDecoder.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.encoded.text.support.StringDecoder;

import org.json.JSONObject;

public final class DrawMaterialJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.components.ad.draw.model.DrawMaterialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.ad.draw.model.DrawMaterialInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without change on a null object. Otherwise each missing key sets its field to 0, or
     * sets materialUrl to an empty string.
     */
    private static void readFields(com.kwad.components.ad.draw.model.DrawMaterialInfo dVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        dVar.status = jSONObject.optInt(Decoder.decrypt(new byte[]{}, 53));
        dVar.materialType = jSONObject.optInt(Decoder.decrypt(new byte[]{}, 184));
        dVar.materialUrl = jSONObject.optString(Decoder.decrypt(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(dVar.materialUrl)) {
            dVar.materialUrl = "";
        }
        dVar.elapsedTime = jSONObject.optLong(Decoder.decrypt(new byte[]{}, 111));
    }

    /**
     * Writes into the passed object and creates one only for null. It skips zero numbers and null
     * or empty URLs, so a model whose only set field is elapsedTime 250 produces a one-key object.
     */
    private static JSONObject writeFields(com.kwad.components.ad.draw.model.DrawMaterialInfo dVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (dVar.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 129), dVar.status);
        }
        if (dVar.materialType != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 99), dVar.materialType);
        }
        String str = dVar.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 232), dVar.materialUrl);
        }
        if (dVar.elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 227), dVar.elapsedTime);
        }
        return jSONObject;
    }
}
