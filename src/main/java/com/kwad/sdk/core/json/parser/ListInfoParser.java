/*
 * Converts a BlockListManager.BlockListConfig to and from org.json. It reads an array of blocked
 * class names as strings and an array of blocked method rules into two lists, with each rule
 * parsed by its own BlockedMethodRule.parseJson. The writer puts both lists back under their keys.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.context.BlockListManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readListInfo((BlockListManager.BlockListConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeListInfo((BlockListManager.BlockListConfig) jsonModel, jsonObject);
    }

    private static void readListInfo(BlockListManager.BlockListConfig jsonConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Both lists are replaced with new empty lists on each read, even when the array is
            // missing. After a read from a non-null object they are therefore never null and hold
            // nothing from earlier reads.
            jsonConfig.blockedClassNames = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 133));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Elements are added in array order; opt returns each raw element, which is
                    // cast to String.
                    jsonConfig.blockedClassNames.add((String) optJSONArray.opt(i));
                }
            }
            jsonConfig.blockedMethods = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 139));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    // A fresh rule is built for each array element. optJSONObject gives null for
                    // an element that is not an object, and that null is passed on to the rule's
                    // parser.
                    BlockListManager.BlockListConfig.BlockedMethodRule blockedMethodRule = new BlockListManager.BlockListConfig.BlockedMethodRule();
                    blockedMethodRule.parseJson(optJSONArray2.optJSONObject(i2));
                    jsonConfig.blockedMethods.add(blockedMethodRule);
                }
            }
        }
    }

    private static JSONObject writeListInfo(BlockListManager.BlockListConfig jsonConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both lists are written without any null or empty check.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 44), jsonConfig.blockedClassNames);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 72), jsonConfig.blockedMethods);
        return jsonObject;
    }
}
