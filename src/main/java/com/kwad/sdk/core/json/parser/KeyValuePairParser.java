/*
 * Converts a key/value model to and from a JSON object. parseJson and toJson cast the generic
 * model to the key/value type and pass it to a private static reader or writer. The reader fills
 * both string fields using org.json defaults. The writer adds only non-empty fields, to the object
 * it is given or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValuePair;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KeyValuePairParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed.
        readKeyValuePair((KeyValuePair) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeKeyValuePair((KeyValuePair) jsonModel, jSONObject);
    }

    private static void readKeyValuePair(KeyValuePair keyValuePair, JSONObject jSONObject) {
        // A null object leaves the model's current fields as they are instead of resetting them.
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key. A JSON null, or the literal text "null", comes
        // back as "null", and the next check turns that into "".
        keyValuePair.key = jSONObject.optString(Decoder.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(keyValuePair.key)) {
            keyValuePair.key = "";
        }
        keyValuePair.value = jSONObject.optString(StringDecoder.decode(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(keyValuePair.value)) {
            keyValuePair.value = "";
        }
    }

    private static JSONObject writeKeyValuePair(KeyValuePair keyValuePair, JSONObject jSONObject) {
        // Callers may pass null to get a new object, or pass an existing one to add entries to it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = keyValuePair.key;
        // Null and empty strings are both skipped, so an empty field adds no entry to the object.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 153), keyValuePair.key);
        }
        String str2 = keyValuePair.value;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 144), keyValuePair.value);
        }
        return jSONObject;
    }
}
