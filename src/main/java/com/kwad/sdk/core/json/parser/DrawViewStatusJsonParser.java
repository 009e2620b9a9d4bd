/*
 * Converts a draw view status model, an integer status plus a visibility flag, to and from a JSON
 * object. parseJson and toJson only cast the generic model and delegate, so passing any other
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

public final class DrawViewStatusJsonParser implements com.kwad.sdk.core.JsonConverter {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.components.ad.draw.view.model.DrawViewStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.ad.draw.view.model.DrawViewStatus) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.ad.draw.view.model.DrawViewStatus drawViewStatus, JSONObject jSONObject) {
        // A null source leaves the model's fields as they were instead of resetting them.
        if (jSONObject == null) {
            return;
        }
        drawViewStatus.status = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 173));
        drawViewStatus.isVisible = jSONObject.optBoolean(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 155));
    }

    private static JSONObject writeFields(com.kwad.components.ad.draw.view.model.DrawViewStatus drawViewStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Default values are left out: a status of 0 or a false flag writes no key, and reading
        // that output back through optInt and optBoolean yields 0 and false again, so the round
        // trip holds.
        if (drawViewStatus.status != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 33), drawViewStatus.status);
        }
        if (drawViewStatus.isVisible) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), drawViewStatus.isVisible);
        }
        return jSONObject;
    }
}
