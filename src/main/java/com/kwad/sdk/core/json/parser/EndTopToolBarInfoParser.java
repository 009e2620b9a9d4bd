/*
 * Reads and writes the two string fields of the top toolbar info, the call button description and
 * the reward icon URL, through a JSONObject. Each interface method casts the generic model to
 * AdStyleInfo.PlayEndInfo.EndTopToolBarInfo before delegating to a static helper, so any other
 * model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decoder.primary.impl.StringDecoder;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 结束页顶部toolBar
 */
public final class EndTopToolBarInfoParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    /**
     * A null json is a no-op; otherwise both fields are replaced, and a missing key leaves an
     * empty string.
     */
    private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.callButtonDescription = json.optString(StringDecoderHolder.decode(new byte[]{}, 189));
        // A JSON null arrives from optString as "null", so it is stored as empty and later skipped
        // on write.
        if (JSONObject.NULL.toString().equals(model.callButtonDescription)) {
            model.callButtonDescription = "";
        }
        model.rewardIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(model.rewardIconUrl)) {
            model.rewardIconUrl = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-null, non-empty values are written; a toolbar with neither field set adds
        // nothing to the object.
        if (model.callButtonDescription != null && !model.callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 40), model.callButtonDescription);
        }
        if (model.rewardIconUrl != null && !model.rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 76), model.rewardIconUrl);
        }
        return json;
    }
}
