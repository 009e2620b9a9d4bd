/*
 * Converts a FlagModel, with a boolean enabled and an int count, to and from JSON. parseJson and
 * toJson cast the model and delegate. The helpers treat false and 0 as unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.tachikoma.handler.TachikomaFlagHandler.FlagModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((com.kwad.components.core.webview.tachikoma.handler.TachikomaFlagHandler.FlagModel) model, object);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.handler.TachikomaFlagHandler.FlagModel flagModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean and optInt default to false and 0, so a missing key resets the field rather
        // than keeping its previous value.
        flagModel.enabled = json.optBoolean(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 42));
        flagModel.count = json.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 25));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.handler.TachikomaFlagHandler.FlagModel flagModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Each field is written only when set. For example, enabled false with count 5 gives just
        // the count key.
        if (flagModel.enabled) {
            JsonUtils.putValue(object, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 226), flagModel.enabled);
        }
        if (flagModel.count != 0) {
            JsonUtils.putValue(object, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 174), flagModel.count);
        }
        return object;
    }
}
