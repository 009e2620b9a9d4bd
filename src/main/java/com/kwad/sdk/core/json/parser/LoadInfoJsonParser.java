/*
 * Converts the single int loadType of a LoadInfo model to and from JSON, casting in each
 * JsonConverter override and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LoadInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.core.webview.jshandler.load.LoadInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.load.LoadInfo) json, jSONObject);
    }

    /**
     * A null container leaves loadType as it was, while a missing or non-numeric value sets it to
     * 0.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.load.LoadInfo loadInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        loadInfo.loadType = jsonContainer.optInt(Decoder.decode(new byte[0], 189));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.load.LoadInfo loadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A loadType of 0 counts as unset and adds no key, whereas a value of 1 is written as 1.
        if (loadInfo.loadType != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 110), loadInfo.loadType);
        }
        return json;
    }
}
