/*
 * Converts an AdMatrixInfo model to and from JSON, with keys decoded at runtime from byte arrays.
 * Parsing fills two nested models and a tag list. Building writes the nested models through
 * JsonUtils.putModel and the list through JsonUtils.putValue. The model must be an AdMatrixInfo,
 * or the cast throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.strings.codec.core.Decoder;

import com.guard.strings.util.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo) jsonModel,jsonObject);
    }

    private static void parseFields(AdMatrixInfo jsonModel, JSONObject jsonObject) {
        // On a null object the model keeps its earlier styles, adDataV2 and tags.
        if(jsonObject == null) return;
        // nested objects are always created and parsed, even when the key is absent
        jsonModel.styles=new AdMatrixInfo.Styles();
        jsonModel.styles.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},129)));
        jsonModel.adDataV2=new AdMatrixInfo.AdDataV2();
        jsonModel.adDataV2.parseJson(jsonObject.optJSONObject(Decoder.decode( new byte[]{},58)));
        // The tag list is rebuilt on each parse, and a non-object element still adds a MatrixTag
        // parsed from null.
        jsonModel.tag= new ArrayList();
        JSONArray tagArray= jsonObject.optJSONArray(Decoder.decode(new byte[]{},1));
        if(tagArray!=null){
            for (int i=0;i<tagArray.length();i++){
                AdMatrixInfo.MatrixTag obj=new AdMatrixInfo.MatrixTag();
                obj.parseJson(tagArray.optJSONObject(i));
                jsonModel.tag.add(obj);
            }
        }
    }

    private static JSONObject buildJson(AdMatrixInfo jsonModel, JSONObject jsonObject) {
        // A passed-in object is filled in place and returned. Otherwise a new one is made.
        if(jsonObject == null) jsonObject=new JSONObject();
        JsonUtils.putModel(jsonObject, Decoder.decode(new byte[]{},144), jsonModel.styles);
        JsonUtils.putModel(jsonObject, Decoder.decode(new byte[]{},161), jsonModel.adDataV2);
        JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},111), jsonModel.tag);
        return jsonObject;
    }
}
