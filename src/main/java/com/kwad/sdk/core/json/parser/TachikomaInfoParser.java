/*
 * Converts a TachikomaInfo model's single int value to and from a JSONObject. The interface
 * methods cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((com.kwad.components.core.webview.tachikoma.model.TachikomaInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaInfo) model, object);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo infoModel, JSONObject jsonObject) {
        // Null input does nothing, and the model's value is not reset.
        if (jsonObject == null) {
            return;
        }
        infoModel.value = jsonObject.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 163));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo infoModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A value of 0 is left out, which matches optInt's default of 0 on read. So a 0 is written
        // as an absent key and read back as 0.
        if (infoModel.value != 0) {
            JsonUtils.putValue(object, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 139), infoModel.value);
        }
        return object;
    }
}
