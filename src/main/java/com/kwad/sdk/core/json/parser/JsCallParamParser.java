/*
 * Converts a JsHandlerBase.JsCallParam and its callbackId, params and extra strings to and from
 * JSON, with keys decoded at runtime from byte arrays. Parsing maps a missing key or a JSON null
 * to an empty string. Building writes only non-empty values, so empty fields leave no key in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.strings.codec.core.Decoder;

import com.guard.strings.util.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsHandlerBase;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsCallParamParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((JsHandlerBase.JsCallParam) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((JsHandlerBase.JsCallParam) jsonModel,jsonObject);
    }

    private static void parseFields(JsHandlerBase.JsCallParam jsonModel, JSONObject jsonObject) {
        // A null object leaves all three fields unchanged.
        if(jsonObject == null) return;
        String callbackIdKey= StringDecoder.decode(new byte[]{},126);
        jsonModel.callbackId=jsonObject.optString(callbackIdKey);
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(jsonModel.callbackId) ){
            jsonModel.callbackId="";
        }
        jsonModel.params=jsonObject.optString(Decoder.decode( new byte[]{},29));
        // params is held as text, so a nested JSON object under this key is stored in its string
        // form by optString.
        if (JSONObject.NULL.toString().equals(jsonModel.params) ){
            jsonModel.params="";
        }
        jsonModel.extra=jsonObject.optString(Decoder.decode( new byte[]{},144));
        if (JSONObject.NULL.toString().equals(jsonModel.extra) ){
            jsonModel.extra="";
        }
    }

    private static JSONObject buildJson(JsHandlerBase.JsCallParam jsonModel, JSONObject jsonObject) {
        if(jsonObject == null) jsonObject=new JSONObject();
        // Example: a callbackId of "" is skipped, and parsing the result gives "" again through
        // optString, so an empty id survives a round trip unchanged.
        if(jsonModel.callbackId!=null&&!jsonModel.callbackId.equals("")) {
            JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},138), jsonModel.callbackId);
        }
        if(jsonModel.params!=null&&!jsonModel.params.equals("")) {
            JsonUtils.putValue(jsonObject,StringDecoder.decode( new byte[]{},27), jsonModel.params);
        }
        if(jsonModel.extra!=null&&!jsonModel.extra.equals("")) {
            JsonUtils.putValue(jsonObject,Decoder.decode( new byte[]{},10), jsonModel.extra);
        }
        return jsonObject;
    }
}
