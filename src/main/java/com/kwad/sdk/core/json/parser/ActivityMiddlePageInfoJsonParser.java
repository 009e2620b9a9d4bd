/*
 * Converts between an AdMatrixInfo.ActivityMiddlePageInfo and a JSONObject, handling its single
 * boolean field. The JsonConverter entry points cast the generic model and delegate to static
 * helpers, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    /**
     * A null object leaves the model untouched, while an absent or non-boolean entry sets
     * showHeaderBar to false, since that is optBoolean's default.
     */
    private static void parseFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        activityMiddlePageInfo.showHeaderBar = json.optBoolean(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 186));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; an absent entry already reads as false through optBoolean.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 30), activityMiddlePageInfo.showHeaderBar);
        }
        return json;
    }
}
