package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.ViewSize;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewSizeJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ViewSize) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ViewSize) jsonModel, jSONObject);
    }

    /**
     * Null input leaves the height unchanged, while a missing or non-numeric key sets it to 0
     * through optInt.
     */
    private static void readFields(ViewSize viewSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        viewSize.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 53));
    }

    /**
     * Fills the caller's object, or a new one when null is passed, and returns it.
     */
    private static JSONObject writeFields(ViewSize viewSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = viewSize.height;
        // A height of 0 is left out, which mirrors the 0 that readFields assigns for a missing
        // key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 144), i);
        }
        return jSONObject;
    }
}
