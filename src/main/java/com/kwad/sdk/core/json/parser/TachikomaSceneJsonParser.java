/*
 * Converts the single integer scene of a TachikomaSceneInfo to and from JSON. parseJson and toJson
 * cast the model and call private static helpers that read with optInt and write only non-zero
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSceneJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaSceneInfo) model, json);
    }

    private static void readFields(TachikomaSceneInfo model, JSONObject json) {
        // A null object leaves the model's scene untouched.
        if (json == null) {
            return;
        }
        model.scene = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 240));
    }

    private static JSONObject writeFields(TachikomaSceneInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int i = model.scene;
        // 0 is the optInt default for a missing key, so skipping it loses nothing when the object
        // is read back.
        if (i != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 149), i);
        }
        return json;
    }
}
