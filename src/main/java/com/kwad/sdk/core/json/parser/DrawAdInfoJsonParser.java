/*
 * Converts a draw-ad info model to and from a JSONObject, field by field, under keys produced by
 * Decoder.decrypt and StringDecoder.decrypt. parseJson and toJson only cast the generic JsonModel
 * and hand off to readFields and writeFields, which hold all the logic. Reading copies each key
 * into the model with the optInt, optLong or optString defaults. Writing puts only non-zero
 * numbers and non-empty strings, into the caller's object or a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.encoded.text.support.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a DrawAdInfo, so no other model
        // type can be parsed here.
        readFields((com.kwad.components.ad.draw.model.DrawAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.ad.draw.model.DrawAdInfo) jsonModel, jSONObject);
    }
    /**
     * A null source returns at once and leaves every field of the model as it was. Numeric reads
     * use org.json coercion, so an absent key gives 0 and a value of 3.9 read through optInt gives
     * 3.
     */
    private static void readFields(com.kwad.components.ad.draw.model.DrawAdInfo aVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        aVar.status = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 217));
        aVar.methodName = jSONObject.optString(StringDecoder.decrypt(new byte[]{}, 38));
        // optString can hand back the text "null" for a JSON null. That text, and a literal "null"
        // string, both become an empty methodName.
        if (JSONObject.NULL.toString().equals(aVar.methodName)) {
            aVar.methodName = "";
        }
        aVar.materialType = jSONObject.optInt(Decoder.decrypt(new byte[]{}, 190));
        aVar.materialUrl = jSONObject.optString(Decoder.decrypt(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(aVar.materialUrl)) {
            aVar.materialUrl = "";
        }
        aVar.adNum = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 14));
        aVar.loadTime = jSONObject.optLong(StringDecoder.decrypt(new byte[]{}, 126));
        aVar.renderTime = jSONObject.optLong(StringDecoder.decrypt(new byte[]{}, 130));
        aVar.elapsedTime = jSONObject.optLong(StringDecoder.decrypt(new byte[]{}, 3));
        aVar.renderType = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 217));
        aVar.errorCode = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 13));
        aVar.adStyle = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 207));
    }

    /**
     * Appends to the given object and returns that same object, or a new one when null is passed.
     * A zero number or a null or empty string adds no key, so an all-default model yields an empty
     * object.
     */
    private static JSONObject writeFields(com.kwad.components.ad.draw.model.DrawAdInfo aVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (aVar.status != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 222), aVar.status);
        }
        String str = aVar.methodName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 187), aVar.methodName);
        }
        if (aVar.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 175), aVar.materialType);
        }
        String str2 = aVar.materialUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 88), aVar.materialUrl);
        }
        if (aVar.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 94), aVar.adNum);
        }
        if (aVar.loadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 76), aVar.loadTime);
        }
        if (aVar.renderTime != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 187), aVar.renderTime);
        }
        if (aVar.elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 232), aVar.elapsedTime);
        }
        if (aVar.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 224), aVar.renderType);
        }
        if (aVar.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 161), aVar.errorCode);
        }
        if (aVar.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 76), aVar.adStyle);
        }
        return jSONObject;
    }
}
