/*
 * Handles the UnDownloadConf model, whose one handled field is a nested UnDownloadRegionConf. That
 * nested object is read and written through its own JsonModel calls, not field by field here, and
 * the public methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.support.codec.decoder.StringDecoder;

import com.textguard.runtime.codec.StringResolver;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((AdInfo.UnDownloadConf) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AdInfo.UnDownloadConf) jsonmodel, jsonobject);
    }

    /**
     * A new region conf replaces the old one before parsing, so after any non-null input the field
     * is non-null. optJSONObject returns null for a missing or non-object value, and what the
     * nested parseJson does with null is decided there.
     */
    private static void parseJson(AdInfo.UnDownloadConf bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        bianhao.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        bianhao.unDownloadRegionConf.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 244)));
    }

    private static JSONObject toJson(AdInfo.UnDownloadConf bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The nested model is passed even if parseJson was never called and the field is still
        // null. Handling of that case is left to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jsonobject, StringResolver.resolve(new byte[]{}, 196), bianhao.unDownloadRegionConf);
        return jsonobject;
    }
}
