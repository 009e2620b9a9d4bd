package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ErrorInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((BlockErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((BlockErrorInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without change for a null object; otherwise all four fields are overwritten.
     */
    private static void readFields(BlockErrorInfo blockErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockErrorInfo.errorType = jSONObject.optString(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 162));
        // optString hands back the literal "null" for a JSON null, so this comparison resets it to
        // "". It also clears a real string whose text is exactly "null".
        if (JSONObject.NULL.toString().equals(blockErrorInfo.errorType)) {
            blockErrorInfo.errorType = "";
        }
        blockErrorInfo.errorMsg = jSONObject.optString(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(blockErrorInfo.errorMsg)) {
            blockErrorInfo.errorMsg = "";
        }
        blockErrorInfo.isAnr = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 72));
        blockErrorInfo.isOnline = jSONObject.optBoolean(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 137));
    }

    /**
     * Uses the caller's object when it is non-null, adding to whatever it already holds, and
     * returns it; otherwise it returns a new one.
     */
    private static JSONObject writeFields(BlockErrorInfo blockErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = blockErrorInfo.errorType;
        // Both null and "" are skipped, which matches the "" that readFields assigns for absent
        // keys.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 161), blockErrorInfo.errorType);
        }
        String str2 = blockErrorInfo.errorMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 199), blockErrorInfo.errorMsg);
        }
        boolean z = blockErrorInfo.isAnr;
        if (z) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 100), z);
        }
        boolean z2 = blockErrorInfo.isOnline;
        if (z2) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 248), z2);
        }
        return jSONObject;
    }
}
