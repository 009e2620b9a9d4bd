/*
 * Converts an AdMatrixInfo.FullScreenInfo model to and from JSON by passing its single nested
 * field to that field's own JsonModel methods. Both overrides cast and forward to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo) json, jSONObject);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        // Whenever the container is non-null, a fresh AdInteractionInfo replaces any earlier one.
        // optJSONObject hands it null if the key is missing or holds no object.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jsonContainer.optJSONObject(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 71)));
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // No default check guards this call, so how a null interactionInfo is stored depends on
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, Decoder.decode(new byte[0], 248), fullScreenInfo.interactionInfo);
        return json;
    }
}
