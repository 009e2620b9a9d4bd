/*
 * Reads and writes the single int version field of a TachikomaInfo model through the JsonConverter
 * methods. Those methods cast the generic model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser4 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readTachikomaInfo((TachikomaInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeTachikomaInfo((TachikomaInfo) jsonModel, jsonObject);
    }

    private static void readTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // With a null object the version is left unchanged; a missing key sets it to 0.
            tachikomaInfo.version = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 130));
        }
    }

    private static JSONObject writeTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero version is omitted. For example, a model with version 0 writes no key, and the
        // reader turns that missing key back into 0.
        if (tachikomaInfo.version != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 225), tachikomaInfo.version);
        }
        return jsonObject;
    }
}
