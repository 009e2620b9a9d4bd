/*
 * Reads and writes an AdInfo.AdConversionInfo.DeeplinkItemInfo made of two integer lists and a URL
 * string. For a non-null source, readJson builds fresh sceneConf and areaConf lists before filling
 * them, so after a parse both are non-null and any earlier contents are dropped. writeJson puts
 * both lists with no check, but writes the URL only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, jsonObject);
    }

    private static void readJson(AdInfo.AdConversionInfo.DeeplinkItemInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is created even when the array key is missing, giving an empty list instead of
        // null.
        object.sceneConf = new ArrayList<>();
        JSONArray sceneConfArray = jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, 162));
        if (sceneConfArray != null) {
            for (int i = 0; i < sceneConfArray.length(); i++) {
                // Each element is cast straight to Integer, so an element that is a string, a
                // decimal, a long-sized number or a JSON null throws ClassCastException and ends
                // the parse with the list partly filled.
                object.sceneConf.add((Integer)sceneConfArray.opt(i));
            }
        }
        object.areaConf = new ArrayList<>();
        JSONArray areaConfArray = jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, 123));
        if (areaConfArray != null) {
            for (int i = 0; i < areaConfArray.length(); i++) {
                object.areaConf.add((Integer)areaConfArray.opt(i));
            }
        }
        object.url = jsonObject.optString(StringCipher.decode(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
    }

    private static JSONObject writeJson(AdInfo.AdConversionInfo.DeeplinkItemInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Lists go out without a null or empty check; how a null or empty list is stored is
        // decided by JsonUtils.putValue.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 234), object.sceneConf);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 136), object.areaConf);
        if (object.url != null && !object.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 32), object.url);
        }
        return jsonObject;
    }
}
