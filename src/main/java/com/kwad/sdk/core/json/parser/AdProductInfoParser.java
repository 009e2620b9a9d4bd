/*
 * Converts an AdProductInfo model to and from JSON, with keys decoded at runtime from byte arrays.
 * Six text fields are read with optString, and a JSON null becomes an empty string. A coupon array
 * becomes a list of CouponInfo, and a nested SpikeInfo is always created. Building reverses this:
 * it skips null or empty text fields but always writes the coupon list and the nested model.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.strings.codec.core.Decoder;

import com.guard.strings.util.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdProductInfo) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdProductInfo) jsonModel,jsonObject);
    }

    private static void parseFields(AdProductInfo jsonModel, JSONObject jsonObject) {
        // A null object returns early, so earlier field values, coupons and seckillInfo stay in
        // place.
        if(jsonObject == null) return;
        // optString returns an empty string for a missing key, so absent and null keys both end up
        // empty here.
        jsonModel.icon=jsonObject.optString(Decoder.decode( new byte[]{},189));
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(jsonModel.icon) ){
            jsonModel.icon="";
        }
        jsonModel.name=jsonObject.optString(Decoder.decode( new byte[]{},86));
        if (JSONObject.NULL.toString().equals(jsonModel.name) ){
            jsonModel.name="";
        }
        String priceKey= StringDecoder.decode(new byte[]{},151);
        jsonModel.price=jsonObject.optString(priceKey);
        // The check compares text, so a price sent as the literal string null is also cleared,
        // just like a JSON null.
        if (JSONObject.NULL.toString().equals(jsonModel.price) ){
            jsonModel.price="";
        }
        jsonModel.originPrice=jsonObject.optString(Decoder.decode( new byte[]{},167));
        if (JSONObject.NULL.toString().equals(jsonModel.originPrice) ){
            jsonModel.originPrice="";
        }
        // A fresh list is made on each parse and coupons keep the array's order. A non-object
        // element still adds a CouponInfo parsed from null.
        jsonModel.couponList= new ArrayList();
        JSONArray couponListArray= jsonObject.optJSONArray(Decoder.decode(new byte[]{},139));
        if(couponListArray!=null){
            for (int i=0;i<couponListArray.length();i++){
                CouponInfo obj=new CouponInfo();
                obj.parseJson(couponListArray.optJSONObject(i));
                jsonModel.couponList.add(obj);
            }
        }
        jsonModel.volume=jsonObject.optString(StringDecoder.decode(new byte[]{},38));
        if (JSONObject.NULL.toString().equals(jsonModel.volume) ){
            jsonModel.volume="";
        }
        jsonModel.rating=jsonObject.optString(Decoder.decode( new byte[]{},135));
        if (JSONObject.NULL.toString().equals(jsonModel.rating) ){
            jsonModel.rating="";
        }
        // always created and parsed, even when the key is absent
        jsonModel.seckillInfo=new AdProductInfo.SpikeInfo();
        jsonModel.seckillInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},239)));
    }

    private static JSONObject buildJson(AdProductInfo jsonModel, JSONObject jsonObject) {
        // Writes into the caller's object when one is given, and returns it.
        if(jsonObject == null) jsonObject=new JSONObject();
        if(jsonModel.icon!=null&&!jsonModel.icon.equals("")) {
            JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},254), jsonModel.icon);
        }
        if(jsonModel.name!=null&&!jsonModel.name.equals("")) {
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},69), jsonModel.name);
        }
        // Example: a price of "" left by a missing key is skipped here, so output without the key
        // parses back to "" again.
        if(jsonModel.price!=null&&!jsonModel.price.equals("")) {
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},248), jsonModel.price);
        }
        if(jsonModel.originPrice!=null&&!jsonModel.originPrice.equals("")) {
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},152), jsonModel.originPrice);
        }
        JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},28), jsonModel.couponList);
        if(jsonModel.volume!=null&&!jsonModel.volume.equals("")) {
            JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},220), jsonModel.volume);
        }
        if(jsonModel.rating!=null&&!jsonModel.rating.equals("")) {
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},107), jsonModel.rating);
        }
        // After a parse with a non-null object, seckillInfo is never null, so this call receives a
        // model rather than null.
        JsonUtils.putModel(jsonObject, Decoder.decode(new byte[]{},125), jsonModel.seckillInfo);
        return jsonObject;
    }
}
