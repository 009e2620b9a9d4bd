/*
 * Converts the single int value of a TachikomaValueModel to and from a JSONObject, through
 * interface methods that cast the model and call the private static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaValueModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class TachikomaValueModelConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((TachikomaValueModel) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((TachikomaValueModel) model, jsonObject);
    }

    private static void readJson(TachikomaValueModel object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric entry sets value to 0, while a null source returns earlier and
        // leaves it unchanged.
        object.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 113));
    }

    private static JSONObject writeJson(TachikomaValueModel object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and not written, so a model with value 0 gives back the passed
        // object, or a new empty one, with nothing added.
        if (object.value != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 147), object.value);
        }
        return jsonObject;
    }
}
