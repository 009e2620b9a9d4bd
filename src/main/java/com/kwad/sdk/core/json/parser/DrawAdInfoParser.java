/*
 * Maps the single forcedWatch flag of a DrawAdInfo model to and from a JSONObject, with parseJson
 * and toJson casting the model and delegating to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonConverter {
    private static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-boolean value reads as false; a null object leaves the flag as it was.
        drawAdInfo.forcedWatch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 4));
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written; when forcedWatch is false the returned object gets no key from
        // this model.
        boolean forcedWatch = drawAdInfo.forcedWatch;
        if (forcedWatch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 220), forcedWatch);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for a model of any other type.
        parseFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }
}
