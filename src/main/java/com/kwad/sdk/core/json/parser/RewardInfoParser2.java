/*
 * Converts the payload string of a RewardPageJsHandler.ResultData to and from JSON; both interface
 * methods cast the model and delegate to stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.components.ad.reward.webbridge.RewardPageJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoParser2
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardPageJsHandler.ResultData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardPageJsHandler.ResultData) model, json);
    }

    private static void parseFields(RewardPageJsHandler.ResultData model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty payload, and a JSON null, which optString turns into
        // "null", is reset to empty below.
        model.payload = json.optString(StringDecoderHolder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(model.payload)) {
            model.payload = "";
        }
    }

    private static JSONObject writeFields(RewardPageJsHandler.ResultData model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The payload is written only when set, so an empty result returns the passed object
        // unchanged, or an empty new one when json is null.
        if (model.payload != null && !model.payload.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 193), model.payload);
        }
        return json;
    }
}
