/*
 * Converts an ActionInfo model to and from org.json: three strings, two booleans and an int. The
 * reader takes each field with its opt default and turns the text null into "" for strings. The
 * writer emits only non-default values, so a default is carried by the absence of its key.
 * parseJson and toJson cast the generic model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.commercial.action.ActionInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MethodInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readMethodInfo((ActionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMethodInfo((ActionInfo) jsonModel, jsonObject);
    }

    private static void readMethodInfo(ActionInfo methodInfo, JSONObject jSONObject) {
        // Without a JSON object the model is left as it was. With one, every field is overwritten,
        // and missing keys give "", false or 0.
        if (jSONObject != null) {
            methodInfo.methodName = jSONObject.optString(StringCipher.decode(new byte[]{}, 214));
            if (JSONObject.NULL.toString().equals(methodInfo.methodName)) {
                methodInfo.methodName = "";
            }
            methodInfo.enabled = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 145));
            methodInfo.adNum = jSONObject.optInt(StringCipher.decode(new byte[]{}, 81));
            methodInfo.reported = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 162));
            methodInfo.pageName = jSONObject.optString(StringCipher.decode(new byte[]{}, 84));
            if (JSONObject.NULL.toString().equals(methodInfo.pageName)) {
                methodInfo.pageName = "";
            }
            methodInfo.adSource = jSONObject.optString(StringDecoder.decode(new byte[]{}, 70));
            if (JSONObject.NULL.toString().equals(methodInfo.adSource)) {
                methodInfo.adSource = "";
            }
        }
    }

    private static JSONObject writeMethodInfo(ActionInfo methodInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (methodInfo.methodName != null && !methodInfo.methodName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 84), methodInfo.methodName);
        }
        // Booleans are written only when true, and adNum only when non-zero. Reading an absent key
        // returns false and 0, so these values survive a round trip.
        if (methodInfo.enabled) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 80), methodInfo.enabled);
        }
        if (methodInfo.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 78), methodInfo.adNum);
        }
        if (methodInfo.reported) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 44), methodInfo.reported);
        }
        // Like methodName, a null or empty page name or ad source is omitted and reads back as "".
        if (methodInfo.pageName != null && !methodInfo.pageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 33), methodInfo.pageName);
        }
        if (methodInfo.adSource != null && !methodInfo.adSource.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 1), methodInfo.adSource);
        }
        return jsonObject;
    }
}
