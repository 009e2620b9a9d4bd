/*
 * Converts a TachikomaBool model, which holds one boolean valid, to and from JSON. The interface
 * methods cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaBoolParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.tachikoma.model.TachikomaBool) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaBool) model, object);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.model.TachikomaBool boolModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false for an absent key or for any value that is neither a boolean
        // nor the text true/false in any letter case.
        boolModel.valid = json.optBoolean(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 48));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaBool boolModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Only true is written. false is left out, and a later read gets false back from
        // optBoolean's default.
        if (boolModel.valid) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 118), boolModel.valid);
        }
        return object;
    }
}
