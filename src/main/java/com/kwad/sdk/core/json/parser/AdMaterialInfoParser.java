/*
 * Converts an AdInfo.AdMaterialInfo model to and from JSON, with each key and some default values
 * decoded at runtime from byte arrays. parseJson and toJson cast the model and hand it to
 * parseFields and buildJson, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.strings.codec.core.Decoder;

import com.guard.strings.util.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdMaterialInfo) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdInfo.AdMaterialInfo) jsonModel,jsonObject);
    }

    private static void parseFields(AdInfo.AdMaterialInfo jsonModel, JSONObject jsonObject) {
        // A null object leaves the model untouched, including its earlier feature list.
        if(jsonObject == null) return;
        String materialTypeKey= StringDecoder.decode(new byte[]{},12);
        byte[] materialTypeDefaultBytes=new byte[1];
        materialTypeDefaultBytes[0]=-78;
        String materialTypeDefault= StringDecoder.decode(materialTypeDefaultBytes,100);
        // The decoded default is parsed by new Integer on every call, even when the key is
        // present, so non-numeric text throws NumberFormatException.
        jsonModel.materialType=jsonObject.optInt(materialTypeKey,new Integer(materialTypeDefault).intValue());
        String videoVoiceKey= StringDecoder.decode(new byte[]{},229);
        String videoVoiceDefault= StringDecoder.decode(new byte[]{},49);
        jsonModel.videoVoice=jsonObject.optBoolean(videoVoiceKey,new Boolean(videoVoiceDefault).booleanValue());
        // The list is replaced on each parse, so features from an earlier parse are dropped, and
        // entries keep the array's order.
        jsonModel.materialFeatureList= new ArrayList();
        JSONArray materialFeatureArray= jsonObject.optJSONArray(Decoder.decode(new byte[]{},200));
        if(materialFeatureArray!=null){
            for (int i=0;i<materialFeatureArray.length();i++){
                AdInfo.AdMaterialInfo.MaterialFeature obj=new AdInfo.AdMaterialInfo.MaterialFeature();
                // A non-object element makes optJSONObject return null, and an entry is still
                // added for it.
                obj.parseJson(materialFeatureArray.optJSONObject(i));
                jsonModel.materialFeatureList.add(obj);
            }
        }
        jsonModel.derivativeMaterialType=jsonObject.optInt(StringDecoder.decode(new byte[]{},62));
    }

    private static JSONObject buildJson(AdInfo.AdMaterialInfo jsonModel, JSONObject jsonObject) {
        if(jsonObject == null) jsonObject=new JSONObject();
        JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},216), jsonModel.materialType);
        JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},90), jsonModel.videoVoice);
        JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},192), jsonModel.materialFeatureList);
        // Zero is left out, so a model holding 0 writes no key, and parsing that output falls back
        // to optInt's 0 again.
        if(jsonModel.derivativeMaterialType!=0) {
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},241), jsonModel.derivativeMaterialType);
        }
        return jsonObject;
    }
}
