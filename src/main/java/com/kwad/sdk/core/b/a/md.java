/*
 * Maps the single string field abw of ay.a to and from a JSONObject; a reads it into the model and
 * b writes it out, both reached through the casting public overrides.
 */
package com.kwad.sdk.core.b.a;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class md implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.ay.a) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.ay.a) jsonModel, jsonObject);
    }

    private static void a(com.kwad.components.core.webview.jshandler.ay.a model, JSONObject jsonObject) {
        // With no source JSON, abw keeps whatever value it had.
        if (jsonObject == null) {
            return;
        }
        model.abw = jsonObject.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(model.abw)) {
            model.abw = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.ay.a model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String value = model.abw;
        // Only a non-empty value is written; null and empty both leave the returned object without
        // the key.
        if (value != null && !value.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), model.abw);
        }
        return jsonObject;
    }
}
