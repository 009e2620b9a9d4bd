/*
 * Reads and writes a FuncConfig: a switch value, a byte count, a sample rate, a list of strings
 * and three lists of nested models. Each nested model (AdDetailInfo, ReflectParam,
 * AdMatrixDetailInfo) parses its own element. parseJson fills the target in place, and toJson
 * writes into the object it is given, or a new one. Both entry points cast the generic model to
 * FuncConfig, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

public final class FuncConfigParser implements com.kwad.sdk.core.JsonConverter
{
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        fillFuncConfig((com.kwad.sdk.report2.FuncConfig)jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        return toFuncConfigJson((com.kwad.sdk.report2.FuncConfig)jsonModel, jsonObject);
    }

    private static void fillFuncConfig(com.kwad.sdk.report2.FuncConfig funcConfig, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        // A null object returns before any field is touched, so all four lists keep their previous
        // values. optLong gives 0 for a missing or non-numeric key.
        funcConfig.funcSwitch = jsonObject.optLong(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 106));
        
        // Every list is replaced with a fresh ArrayList before its array is read, so a second
        // parse does not append to the first one's results.
        funcConfig.stringValues = new java.util.ArrayList<>();
        org.json.JSONArray jsonArray = jsonObject.optJSONArray(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 177));
        if (jsonArray != null)
        {
            for (int i = 0; i < jsonArray.length(); i++)
            {
                // Elements are cast straight to String. A number or nested object in this array
                // throws ClassCastException, and a JSON null element comes back from opt as
                // JSONObject.NULL, which also fails the cast.
                funcConfig.stringValues.add((java.lang.String)jsonArray.opt(i));
            }
        }

        // Detail entries follow the same pattern as the string list, but each element goes to
        // AdDetailInfo.parseJson.
        funcConfig.detailInfos = new java.util.ArrayList<>();
        org.json.JSONArray detailJsonArray = jsonObject.optJSONArray(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 233));
        if (detailJsonArray != null) {
          for (int i = 0; i < detailJsonArray.length(); i++) {
            com.kwad.sdk.report2.FuncConfig.AdDetailInfo adDetailInfo = new com.kwad.sdk.report2.FuncConfig.AdDetailInfo();
            // optJSONObject returns null for a non-object element, and that null is passed on to
            // the nested parser as is.
            adDetailInfo.parseJson(detailJsonArray.optJSONObject(i));
            funcConfig.detailInfos.add(adDetailInfo);
          } 
        }

        funcConfig.byteCount = jsonObject.optLong(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 188));
        
        // optDouble returns NaN, not 0.0, for a missing or non-numeric key. NaN compares unequal
        // to 0.0, so toJson's zero check does not skip a sample rate left by a missing key.
        funcConfig.sampleRate = jsonObject.optDouble(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 47));
        
        // Reflect params and matrix details are built the same way, one nested model per array
        // slot, including slots that are not objects.
        funcConfig.reflectParams = new java.util.ArrayList<>();
        org.json.JSONArray reflectParamsArray = jsonObject.optJSONArray(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 44));
        if (reflectParamsArray != null) {
          for (int i = 0; i < reflectParamsArray.length(); i++) {
            com.kwad.sdk.m.param.ReflectParam reflectParam = new com.kwad.sdk.m.param.ReflectParam();
            reflectParam.parseJson(reflectParamsArray.optJSONObject(i));
            funcConfig.reflectParams.add(reflectParam);
          } 
        }
        
        funcConfig.matrixDetails = new java.util.ArrayList<>();
        org.json.JSONArray matrixDetailsArray = jsonObject.optJSONArray(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 149));
        if (matrixDetailsArray != null) {
          for (int i = 0; i < matrixDetailsArray.length(); i++) {
            com.kwad.sdk.m.param.AdMatrixDetailInfo AdMatrixDetailInfo = new com.kwad.sdk.m.param.AdMatrixDetailInfo();
            AdMatrixDetailInfo.parseJson(matrixDetailsArray.optJSONObject(i));
            funcConfig.matrixDetails.add(AdMatrixDetailInfo);
          } 
        }
    }

    private static org.json.JSONObject toFuncConfigJson(com.kwad.sdk.report2.FuncConfig funcConfig, org.json.JSONObject jsonObject)
    {
        // A caller-supplied object is filled in place and returned, so keys it already has are
        // kept alongside the new ones.
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }
        // Zero numbers are left out of the output. For example, funcSwitch 0 writes no key, while
        // 5 writes one.
        if (funcConfig.funcSwitch != 0)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 167), funcConfig.funcSwitch);
        }

        // The lists are written with no emptiness check, so an empty list is still emitted.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 138), funcConfig.stringValues);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 199), funcConfig.detailInfos);
        // The byte count uses the same zero check as funcSwitch.
        if (funcConfig.byteCount != 0)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 21), funcConfig.byteCount);
        }

        // A rate of exactly 0.0 is omitted; any other value, including a negative one, is written.
        if (funcConfig.sampleRate != 0.0)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 250), funcConfig.sampleRate);
        }

        // Like the first two lists, both nested-model lists are written with no emptiness check.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 231), funcConfig.reflectParams);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 108), funcConfig.matrixDetails);

        return jsonObject;
    }
}
