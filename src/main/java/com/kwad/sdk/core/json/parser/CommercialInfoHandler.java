/*
 * Converts a CommercialInfo model with four string fields to and from a JSONObject. parseJson
 * fills the model in place from a given object. toJson writes the non-empty fields into either a
 * supplied object or a new one and returns it. Both methods cast the JsonModel argument, so any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.shared.core.Decoder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link CommercialInfo}; empty strings are left out when writing.
 */
public final class CommercialInfoHandler implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast runs before the null check, so a wrong model type fails even when there is no
        // JSON to read.
        CommercialInfo commercialInfo = (CommercialInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for an absent key and the text "null" for a JSON null, so the check
        // below turns the second case into "" too; a real string value "null" is cleared the same
        // way.
        commercialInfo.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(commercialInfo.sceneId)) {
            commercialInfo.sceneId = "";
        }
        commercialInfo.sceneName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(commercialInfo.sceneName)) {
            commercialInfo.sceneName = "";
        }
        commercialInfo.sceneType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(commercialInfo.sceneType)) {
            commercialInfo.sceneType = "";
        }
        commercialInfo.sceneParam = jSONObject.optString(Decoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(commercialInfo.sceneParam)) {
            commercialInfo.sceneParam = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        CommercialInfo commercialInfo = (CommercialInfo) jsonModel;
        // Passing an existing object lets the caller merge these fields into it, and that same
        // instance is returned.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String str = commercialInfo.sceneId;
        // Null and "" are both skipped, so a field that parseJson set to "" for a missing key
        // stays absent when written back.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 226), commercialInfo.sceneId);
        }
        String str2 = commercialInfo.sceneName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 109), commercialInfo.sceneName);
        }
        String str3 = commercialInfo.sceneType;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 62), commercialInfo.sceneType);
        }
        String str4 = commercialInfo.sceneParam;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 214), commercialInfo.sceneParam);
        }
        return jSONObject2;
    }
}
