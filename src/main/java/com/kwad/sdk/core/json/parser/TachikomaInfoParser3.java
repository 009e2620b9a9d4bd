/*
 * Reads and writes the single tachikomaType integer of a TachikomaInfo3 model, and parseJson and
 * toJson just cast the model and delegate to the static helpers. Unlike the fields in the other
 * parsers, the value is written even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.internal.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.cipher.StringCipher;

import org.json.JSONObject;

public final class TachikomaInfoParser3 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTachikomaFields((TachikomaInfo3) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTachikomaJson((TachikomaInfo3) model, json);
    }

    private static void parseTachikomaFields(TachikomaInfo3 info, JSONObject json) {
        // A null source returns before the default string is parsed, so tachikomaType keeps its
        // value. Otherwise a missing key takes that default, and new Integer throws
        // NumberFormatException if the string is not an integer.
        if (json == null) return;

        // the default value is itself stored as an encoded string
        info.tachikomaType = json.optInt(StringDecoder.decode(new byte[]{}, 250),
                new Integer(StringCipher.decode(new byte[]{}, 132)).intValue());
    }

    private static JSONObject buildTachikomaJson(TachikomaInfo3 info, JSONObject json) {
        if (json == null) json = new JSONObject();
        // There is no zero check here, so the output always carries this key, whatever value
        // parsing produced.
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 149), info.tachikomaType);
        return json;
    }
}
