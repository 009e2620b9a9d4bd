/*
 * Converts the single enabled flag of a TKDataModel to and from JSON. parseJson leaves the model
 * untouched for a null object; otherwise it sets enabled from the object, or false when the key is
 * missing. toJson adds the flag only when it is true, and returns the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.components.core.webview.tachikoma.model.TKDataModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((TKDataModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((TKDataModel) jsonModel, jsonObject);
    }

    private static void readFields(TKDataModel dataModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A non-boolean value such as 1 also reads as false.
        dataModel.enabled = jsonObject.optBoolean(StringCodec.decode(new byte[]{}, 165));
    }

    private static JSONObject writeFields(TKDataModel dataModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (dataModel.enabled) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 149), dataModel.enabled);
        }
        return jsonObject;
    }
}
