/*
 * Converts an AdMatrixInfo.MatrixTag between a JSONObject and its style id, type string and hide
 * flag. Parsing fills all three fields with opt defaults. Writing adds a style id only when
 * non-zero, a type only when non-empty, and the flag only when true.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.impl.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        // Casting to AdMatrixInfo.MatrixTag throws ClassCastException for other models.
        parseMatrixTag((AdMatrixInfo.MatrixTag) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeMatrixTag((AdMatrixInfo.MatrixTag) model, json);
    }

    private static void parseMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent, which resets styleId.
        matrixTag.styleId = json.optInt(OpenOptions.decode(new byte[]{}, 149));
        matrixTag.type = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 242));
        // The text "null", which optString returns for a JSON null, is stored as an empty type.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean gives false when the key is missing, so the flag clears unless the object
        // sets it.
        matrixTag.isHide = json.optBoolean(OpenOptions.decode(new byte[]{}, 185));
    }

    private static JSONObject writeMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int styleId = matrixTag.styleId;
        if (styleId != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 51), styleId);
        }
        String type = matrixTag.type;
        if (type != null && !type.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 36), matrixTag.type);
        }
        boolean isHide = matrixTag.isHide;
        // Only true is written. A false flag adds no entry, and parsing such output yields false
        // again through optBoolean's default.
        if (isHide) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 223), isHide);
        }
        return json;
    }
}
