/*
 * Converts an ExtraInfo2, which holds a type code, a message and a nested ExtraInfo, to and from a
 * JSONObject. The nested part is handed to ExtraInfo's own parseJson when reading and to
 * JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.shared.core.Decoder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge2.ExtraInfo;
import com.kwad.sdk.core.webview.bridge2.ExtraInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link ExtraInfo2} together with its nested {@link ExtraInfo}.
 */
public final class ParamsInfoHandler implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ExtraInfo2 extraInfo2 = (ExtraInfo2) jsonModel;
        if (jSONObject == null) {
            return;
        }
        extraInfo2.type = jSONObject.optInt(Decoder.decode(new byte[]{}, 52));
        extraInfo2.message = jSONObject.optString(Decoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(extraInfo2.message)) {
            extraInfo2.message = "";
        }
        // On every parse of a non-null object, a fresh ExtraInfo replaces any earlier one, even
        // when the nested key is absent; optJSONObject then passes null, and what follows is up to
        // ExtraInfo.parseJson.
        ExtraInfo extraInfo = new ExtraInfo();
        extraInfo2.extraInfo = extraInfo;
        extraInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 208)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ExtraInfo2 extraInfo2 = (ExtraInfo2) jsonModel;
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int i = extraInfo2.type;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 218), i);
        }
        String str = extraInfo2.message;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 188), extraInfo2.message);
        }
        // Unlike the fields above, the nested model is handed over with no null or empty check, so
        // whether anything is written is left to putModel.
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 145), extraInfo2.extraInfo);
        return jSONObject2;
    }
}
