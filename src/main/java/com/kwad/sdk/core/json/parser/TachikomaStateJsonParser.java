/*
 * Converts a tachikoma state model, an integer code plus loading and ready flags, to and from
 * JSON. The two public methods cast and delegate to private static helpers, and the class holds no
 * fields, so one instance serves every call.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements com.kwad.sdk.core.JsonConverter {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.components.core.webview.tachikoma.model.TachikomaState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaState) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.model.TachikomaState tachikomaState, JSONObject jSONObject) {
        // A null source is a no-op; absent keys become 0 and false, and optBoolean also accepts
        // the strings "true" and "false" in any case.
        if (jSONObject == null) {
            return;
        }
        tachikomaState.stateCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 217));
        tachikomaState.isLoading = jSONObject.optBoolean(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 103));
        tachikomaState.isReady = jSONObject.optBoolean(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 224));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaState tachikomaState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-zero code and true flags are written, so a state with code 0 and both flags
        // false serialises to {} or leaves a passed object untouched.
        if (tachikomaState.stateCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), tachikomaState.stateCode);
        }
        if (tachikomaState.isLoading) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 17), tachikomaState.isLoading);
        }
        if (tachikomaState.isReady) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), tachikomaState.isReady);
        }
        return jSONObject;
    }
}
