/*
 * Converts an AdMatrixInfo.InterstitialCardInfo to and from JSON, covering two nested models and a
 * boolean. Parsing builds fresh nested objects and lets each parse its own sub-object, while
 * serialising hands them to JsonUtils.putJsonModel. Every field is written whatever its value,
 * including a false closeAfterClick.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, json);
    }

    /**
     * A null object returns early; otherwise both nested models are replaced by new instances, so
     * earlier nested state is discarded. When a sub-object is absent or not an object,
     * optJSONObject passes null to that model's parseJson.
     */
    private static void parseFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(json.optJSONObject(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 135)));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(json.optJSONObject(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 174)));
        // the default value is itself stored as an encoded boolean string
        interstitialCardInfo.closeAfterClick = json.optBoolean(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 197), new Boolean(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 88)).booleanValue());
    }

    private static JSONObject toJsonFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models go through putJsonModel and closeAfterClick is always put, so false is
        // written explicitly rather than omitted.
        JsonUtils.putJsonModel(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 36), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 228), interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 64), interstitialCardInfo.closeAfterClick);
        return json;
    }
}
