/*
 * Reads and writes the four fields of a tachikoma error info model, two strings and two integers,
 * against a JSON object. Reading fills the model in place with optString and optInt. Writing puts
 * only the non-default fields into the given object, or into a new one when none is passed, and
 * returns it.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ErrorInfoJsonParser2 implements com.kwad.sdk.core.JsonConverter {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.components.core.webview.tachikoma.model.TKErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TKErrorInfo) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.model.TKErrorInfo tKErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tKErrorInfo.resultType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 160));
        // optString returns the text "null" for a JSON null value, so this maps it to ""; a JSON
        // null and the literal string "null" both end up as an empty string.
        if (JSONObject.NULL.toString().equals(tKErrorInfo.resultType)) {
            tKErrorInfo.resultType = "";
        }
        // A missing or non-numeric value gives 0, while a numeric string such as "42" is converted
        // to 42 by org.json.
        tKErrorInfo.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 184));
        tKErrorInfo.errorReason = jSONObject.optString(StringDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(tKErrorInfo.errorReason)) {
            tKErrorInfo.errorReason = "";
        }
        tKErrorInfo.errorType = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 209));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TKErrorInfo tKErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, which matches the "" that readFields produces
        // for missing or null values.
        if (tKErrorInfo.resultType != null && !tKErrorInfo.resultType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 147), tKErrorInfo.resultType);
        }
        if (tKErrorInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 218), tKErrorInfo.errorCode);
        }
        if (tKErrorInfo.errorReason != null && !tKErrorInfo.errorReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), tKErrorInfo.errorReason);
        }
        if (tKErrorInfo.errorType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 96), tKErrorInfo.errorType);
        }
        return jSONObject;
    }
}
