/*
 * Converts a block-list method rule's class-name and method-name strings to and from JSON. The
 * public methods cast the generic model to BlockedMethodRule and pass it to private static
 * helpers. Reading turns missing values, JSON nulls and the text "null" into "". Writing adds a
 * name only when it is non-null and non-empty, to the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.sdk.context.BlockListManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model of any other type throws ClassCastException at this cast.
        readTextInfo((BlockListManager.BlockListConfig.BlockedMethodRule) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTextInfo((BlockListManager.BlockListConfig.BlockedMethodRule) jsonModel, jSONObject);
    }

    private static void readTextInfo(BlockListManager.BlockListConfig.BlockedMethodRule blockedMethodRule, JSONObject jSONObject) {
        // A null object leaves both names as they were.
        if (jSONObject == null) {
            return;
        }
        // Example: with {key: null}, optString returns "null", which the check below turns into
        // "". A missing key also gives "".
        blockedMethodRule.className = jSONObject.optString(Decoder.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(blockedMethodRule.className)) {
            blockedMethodRule.className = "";
        }
        blockedMethodRule.methodName = jSONObject.optString(Decoder.decode(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(blockedMethodRule.methodName)) {
            blockedMethodRule.methodName = "";
        }
    }

    private static JSONObject writeTextInfo(BlockListManager.BlockListConfig.BlockedMethodRule blockedMethodRule, JSONObject jSONObject) {
        // A null target is replaced with a new object, so the returned object is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = blockedMethodRule.className;
        // Null or empty names are skipped, so a rule with both names empty leaves the object
        // without these entries.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 126), blockedMethodRule.className);
        }
        String str2 = blockedMethodRule.methodName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 15), blockedMethodRule.methodName);
        }
        return jSONObject;
    }
}
