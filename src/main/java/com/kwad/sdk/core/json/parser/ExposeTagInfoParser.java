/*
 * Converts the single text field of an AdStyleInfo.ExposeTagInfo to and from JSON, casting the
 * generic model in both directions and delegating to stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decoder.primary.impl.StringDecoder;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExposeTagInfoParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.ExposeTagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.ExposeTagInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.ExposeTagInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.text = json.optString(StringDecoderHolder.decode(new byte[]{}, 130));
        // optString yields "null" for a JSON null; mapping it to empty keeps that literal out of
        // the tag text.
        if (JSONObject.NULL.toString().equals(model.text)) {
            model.text = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty text is not written, so an empty tag serialises with no key at all.
        if (model.text != null && !model.text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), model.text);
        }
        return json;
    }
}
