/*
 * Maps an action-bar model's three long timing fields to and from a JSON object. parseJson and
 * toJson cast the generic model and pass it to static helpers. Reading uses optLong, so an absent
 * or non-numeric key gives 0, and writing leaves out every field that is 0.
 */
package com.kwad.sdk.core.json.parser;

import decoder.text.runtime.core.impl.Decoder;

public final class ActionBarInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        // A model of any other class fails here with ClassCastException before any field is read.
        readFields((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }



    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }



    private static void readFields(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, org.json.JSONObject json) {
        // With no JSON the model keeps its current values rather than being reset to 0.
        if (json == null) {
            return;
        }

        actionBarInfo.translateBtnShowTime = json.optLong(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 220));
        actionBarInfo.lightBtnShowTime = json.optLong(Decoder.decode(new byte[]{}, 77));
        actionBarInfo.cardShowTime = json.optLong(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 56));
    }

    private static org.json.JSONObject writeFields(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, org.json.JSONObject json) {
        if (json == null) {
            // A null target means the caller gets a new object holding only the non-zero fields.
            json = new org.json.JSONObject();
        }

        // Zero counts as unset, so an all-zero model produces an empty object.
        if (actionBarInfo.translateBtnShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 186), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 10), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 86), actionBarInfo.cardShowTime);
        }
        return json;
    }
}
