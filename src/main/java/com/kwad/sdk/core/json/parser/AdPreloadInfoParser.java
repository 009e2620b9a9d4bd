/*
 * Converts an AdInfo.AdPreloadInfo model to and from JSON, with keys and defaults decoded at
 * runtime from byte arrays. Parsing turns a missing or null id into an empty string and a missing
 * type into 0. Building leaves out exactly those values, so they come back as absent keys after a
 * round trip.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.strings.codec.core.Decoder;

import com.guard.strings.util.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdPreloadInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdPreloadInfo) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdInfo.AdPreloadInfo) jsonModel,jsonObject);
    }

    private static void parseFields(AdInfo.AdPreloadInfo jsonModel, JSONObject jsonObject) {
        // A null object leaves every field as it was.
        if(jsonObject == null) return;
        jsonModel.preloadId=jsonObject.optString(Decoder.decode( new byte[]{},185));
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(jsonModel.preloadId) ){
            jsonModel.preloadId="";
        }
        // With no default given, optInt returns 0 for a missing or non-numeric value.
        jsonModel.preloadType=jsonObject.optInt(Decoder.decode( new byte[]{},30));
        String preloadTipsKey= StringDecoder.decode(new byte[]{},136);
        String preloadTipsDefault= new String(Decoder.decode(new byte[]{},18));
        jsonModel.preloadTips=jsonObject.optString(preloadTipsKey,preloadTipsDefault);
        String validityPeriodKey= StringDecoder.decode(new byte[]{},134);
        // This is parsed on every call, even when the key is present, and a non-numeric decoded
        // text throws NumberFormatException.
        int validityPeriodDefault=new Integer(StringDecoder.decode(new byte[]{},176)).intValue();
        jsonModel.validityPeriod=jsonObject.optInt(validityPeriodKey,validityPeriodDefault);
    }

    private static JSONObject buildJson(AdInfo.AdPreloadInfo jsonModel, JSONObject jsonObject) {
        if(jsonObject == null) jsonObject=new JSONObject();
        if(jsonModel.preloadId!=null&&!jsonModel.preloadId.equals("")) {
            JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},198), jsonModel.preloadId);
        }
        if (jsonModel.preloadType!=0){
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},25), jsonModel.preloadType);
        }
        // Tips and validity period are written without any check, so a null tips value goes to
        // JsonUtils.putValue as it is.
        JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},202), jsonModel.preloadTips);
        JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},40), jsonModel.validityPeriod);
        return jsonObject;
    }
}
