/*
 * Converts the page number and identity string of a URLPackage model to and from JSON. The public
 * JsonConverter methods cast the model and delegate to static helpers. A missing page reads as 0
 * and a missing identity as "", and toJson leaves both of those defaults out.
 */
package com.kwad.sdk.core.json.parser;

import com.textguard.runtime.codec.StringResolver;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UrlPackageJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((URLPackage) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((URLPackage) jsonmodel, jsonobject);
    }

    private static void parseJson(URLPackage bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric page, and 0 is also the value toJson treats
        // as unset.
        bianhao.page = jsonobject.optInt(StringResolver.resolve(new byte[]{}, 48));
        bianhao.identity = jsonobject.optString(StringResolver.resolve(new byte[]{}, 16));
        // A JSON null, read back as the text "null", is cleared to "" so that toJson skips it.
        if (JSONObject.NULL.toString().equals(bianhao.identity)) {
            bianhao.identity = "";
        }
    }

    /**
     * A null target gets a new object. A page of 0 and a null or empty identity are omitted, so a
     * default URLPackage adds no keys.
     */
    private static JSONObject toJson(URLPackage bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (bianhao.page != 0) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 37), bianhao.page);
        }
        if (bianhao.identity != null && !bianhao.identity.equals("")) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 51), bianhao.identity);
        }
        return jsonobject;
    }
}
