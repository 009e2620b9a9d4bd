/*
 * Converts an AdMatrixDetailInfo model to and from a JSONObject through the JsonConverter
 * interface. The public parseJson and toJson cast the generic model and pass it to static helpers,
 * so any other JsonModel subtype throws ClassCastException. Parsing fills a type code, three
 * string lists and a nested ReflectParam. Serializing writes them back and leaves out only a zero
 * type.
 */
package com.kwad.sdk.core.json.parser;

import protect.strings.codec.runtime.impl.Decoder;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.m.param.AdMatrixDetailInfo;
import com.kwad.sdk.m.param.ReflectParam;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixDetailParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMatrixDetail((AdMatrixDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toMatrixDetailJson((AdMatrixDetailInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves every earlier field value in place. Otherwise each
     * list is replaced with a new ArrayList even when its key is absent, so a missing array gives
     * an empty list rather than null.
     */
    private static void parseMatrixDetail(AdMatrixDetailInfo adMatrixDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adMatrixDetailInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 124));
        adMatrixDetailInfo.tags = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decoder.decode(new byte[]{}, 180));
        // This counter is declared early but is used only as the index of the labels loop further
        // down; the tags and keywords loops keep their own counters.
        int i = 0;
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                // The cast expects every element to be a String. A number, a nested object or a
                // JSON null, which opt returns as JSONObject.NULL, throws ClassCastException and
                // stops the parse, leaving the later fields as they were.
                adMatrixDetailInfo.tags.add((String) optJSONArray.opt(i2));
            }
        }
        adMatrixDetailInfo.reflectParam = new ReflectParam();
        // A new ReflectParam is always attached. optJSONObject returns null when the key is
        // missing or is not an object, and ReflectParam.parseJson decides what happens with that
        // null.
        adMatrixDetailInfo.reflectParam.parseJson(jSONObject.optJSONObject(Decoder.decode(new byte[]{}, 56)));
        adMatrixDetailInfo.keywords = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 167));
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                adMatrixDetailInfo.keywords.add((String) optJSONArray2.opt(i3));
            }
        }
        adMatrixDetailInfo.labels = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(Decoder.decode(new byte[]{}, 233));
        if (optJSONArray3 != null) {
            while (i < optJSONArray3.length()) {
                adMatrixDetailInfo.labels.add((String) optJSONArray3.opt(i));
                i++;
            }
        }
    }

    /**
     * Writes into the caller's object if one is given, otherwise into a new one, and returns it.
     * Only type is skipped when it is zero. The lists and reflectParam go to JsonUtils
     * unconditionally, so JsonUtils decides how a null or empty value is written.
     */
    private static JSONObject toMatrixDetailJson(AdMatrixDetailInfo adMatrixDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adMatrixDetailInfo.type != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 172), adMatrixDetailInfo.type);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), adMatrixDetailInfo.tags);
        JsonUtils.putModel(jSONObject, Decoder.decode(new byte[]{}, 70), adMatrixDetailInfo.reflectParam);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), adMatrixDetailInfo.keywords);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 72), adMatrixDetailInfo.labels);
        return jSONObject;
    }
}
