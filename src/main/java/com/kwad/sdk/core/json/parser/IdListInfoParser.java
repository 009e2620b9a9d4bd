/*
 * Converts RuleManager.RuleConfig to and from JSON: three string lists and one integer. Reading
 * rebuilds each list from a JSON array of strings. Writing passes each list to JsonUtils.putValue
 * as it stands, while the integer is written only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.rule.RuleManager;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IdListInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readIdLists((RuleManager.RuleConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeIdLists((RuleManager.RuleConfig) jsonModel, jSONObject);
    }

    private static void readIdLists(RuleManager.RuleConfig ruleConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Each list is recreated before its array is read, so a missing array leaves an empty
            // list, never null or stale contents from an earlier parse.
            ruleConfig.blockedApps = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 31));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Elements are cast straight to String; a number or JSON null element makes
                    // the cast throw ClassCastException and stops the parse partway, leaving later
                    // fields unread.
                    ruleConfig.blockedApps.add((String) optJSONArray.opt(i));
                }
            }
            // A missing or non-numeric entry reads as 0.
            ruleConfig.minVersion = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 92));
            ruleConfig.blockedModels = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(AltStringDecoder.decode(new byte[]{}, 83));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    ruleConfig.blockedModels.add((String) optJSONArray2.opt(i2));
                }
            }
            ruleConfig.blockedBrands = new ArrayList();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(AltStringDecoder.decode(new byte[]{}, 27));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    ruleConfig.blockedBrands.add((String) optJSONArray3.opt(i3));
                }
            }
        }
    }

    private static JSONObject writeIdLists(RuleManager.RuleConfig ruleConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists are written whether or not they are empty, unlike the integer below.
        JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 6), ruleConfig.blockedApps);
        // 0 counts as unset, so it produces no key and reads back as 0.
        if (ruleConfig.minVersion != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 92), ruleConfig.minVersion);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), ruleConfig.blockedModels);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), ruleConfig.blockedBrands);
        return jSONObject;
    }
}
