/*
 * Converts the on/off switch and the interval of an AdGlobalConfigInfo.CycleAggregationInfo to and
 * from a JSONObject, with the interface methods casting the model and delegating to the private
 * static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;

import org.json.JSONObject;

public final class CycleAggregationConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((AdGlobalConfigInfo.CycleAggregationInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((AdGlobalConfigInfo.CycleAggregationInfo) model, jsonObject);
    }

    private static void readJson(AdGlobalConfigInfo.CycleAggregationInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false and optInt gives 0 when a key is missing, so parsing an empty
        // object turns the switch off with a zero interval; optBoolean also accepts the strings
        // true and false.
        object.cycleAggregationSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 55));
        object.cycleAggregationInterval = jsonObject.optInt(StringCipher.decode(new byte[]{}, 216));
    }

    private static JSONObject writeJson(AdGlobalConfigInfo.CycleAggregationInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true switch is written; false is the default and produces no key.
        if (object.cycleAggregationSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 164), object.cycleAggregationSwitch);
        }
        // An interval of 0 is left out, matching what optInt yields for an absent key.
        if (object.cycleAggregationInterval != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 191), object.cycleAggregationInterval);
        }
        return jsonObject;
    }
}
