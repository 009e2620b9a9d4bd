/*
 * Converts the single int field infoType of a TachikomaInfo model to and from JSON through the
 * JsonConverter interface, whose methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.support.codec.decoder.StringDecoder;

import com.kwad.components.core.webview.tachikoma.data.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((TachikomaInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((TachikomaInfo) jsonmodel, jsonobject);
    }

    /**
     * A null input changes nothing. A missing or non-numeric key sets infoType to 0, and a value
     * such as 3.9 is truncated to 3 by optInt.
     */
    private static void parseJson(TachikomaInfo bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        bianhao.infoType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 106));
    }

    /**
     * infoType 0 is not written. For a default model the result is an empty new object, or the
     * caller's object unchanged.
     */
    private static JSONObject toJson(TachikomaInfo bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (bianhao.infoType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 169), bianhao.infoType);
        }
        return jsonobject;
    }
}
