/*
 * Reads and writes a ReflectParam, including its nested condition group and fallback parameter, as
 * JSON through the JsonConverter interface. parseJson casts the model and fills three strings and
 * a boolean, then hands the nested objects to their own parseJson. toJson writes the scalar fields
 * only when they are set and passes both nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.m.param.ReflectParam;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigInfoConverter implements JsonConverter {

    /**
     * Returns early on a null object, so the nested conditions and fallback keep whatever they
     * held before.
     */
    private static void parseConfigInfo(ReflectParam saParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns the text "null" for JSON null values; store an empty string instead
        saParams.path = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(saParams.path)) {
            saParams.path = "";
        }
        saParams.alias = jsonObject.optString(oooOOOo0.oooOOOo0(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(saParams.alias)) {
            saParams.alias = "";
        }
        // optBoolean yields false when the key is missing.
        saParams.required = jsonObject.optBoolean(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 40));
        saParams.type = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(saParams.type)) {
            saParams.type = "";
        }
        // Fresh instances replace any earlier conditions and fallback on every non-null parse.
        // When the key is absent or not an object, optJSONObject passes null to their parseJson.
        saParams.conditions = new ReflectParam.ReflectParamGroup();
        saParams.conditions.parseJson(jsonObject.optJSONObject(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 152)));
        saParams.fallback = new ReflectParam();
        saParams.fallback.parseJson(jsonObject.optJSONObject(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 54)));
    }

    private static JSONObject buildConfigJson(ReflectParam saParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (saParams.path != null && !saParams.path.equals("")) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 40), saParams.path);
        }
        if (saParams.alias != null && !saParams.alias.equals("")) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 208), saParams.alias);
        }
        // A false flag is left out, which gives a reader the same false that optBoolean returns
        // for a missing key.
        if (saParams.required) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 174), saParams.required);
        }
        if (saParams.type != null && !saParams.type.equals("")) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 195), saParams.type);
        }
        // Unlike the scalar fields, both nested models are passed to putModel without any
        // emptiness check.
        JsonUtils.putModel(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 94), saParams.conditions);
        JsonUtils.putModel(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 78), saParams.fallback);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        ReflectParam param = (ReflectParam) jsonModel;
        parseConfigInfo(param, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ReflectParam param = (ReflectParam) jsonModel;
        return buildConfigJson(param, jsonObject);
    }
}
