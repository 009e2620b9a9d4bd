/*
 * Converts an AdInfo.MaterialSize, a width and a height, between a JSONObject and the model.
 * Parsing reads both ints, using 0 for missing keys, and writing emits only the non-zero ones.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.impl.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of another type arrives.
        parseMaterialSize((AdInfo.MaterialSize) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeMaterialSize((AdInfo.MaterialSize) model, json);
    }

    private static void parseMaterialSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        // A null object returns without touching width or height.
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 23));
        // A missing height becomes 0, overwriting any height the model held before.
        materialSize.height = json.optInt(OpenOptions.decode(new byte[]{}, 222));
    }

    private static JSONObject writeMaterialSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int width = materialSize.width;
        // With width 640 and height 0, only the width entry is added to the object.
        if (width != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 209), width);
        }
        int height = materialSize.height;
        if (height != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 146), height);
        }
        // The same object is returned, either the caller's or the one created when json was null.
        return json;
    }
}
