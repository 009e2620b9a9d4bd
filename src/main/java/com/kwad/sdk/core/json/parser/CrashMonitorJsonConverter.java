/*
 * Converts a CrashConfig to and from JSON, and its only handled field is the nested monitorConfig.
 * parseJson and toJson cast the generic JsonModel to CrashConfig and pass it to the private
 * readFields and writeFields, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.online.monitor.config.CrashConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CrashConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashConfig) jsonModel, jsonObject);
    }

    private static void readFields(CrashConfig crashConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh MonitorConfig replaces any existing one even when the key is missing. In that
        // case optJSONObject yields null, and that null is what MonitorConfig.parseJson receives.
        MonitorConfig monitorConfig = new MonitorConfig();
        crashConfig.monitorConfig = monitorConfig;
        monitorConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 48)));
    }

    private static JSONObject writeFields(CrashConfig crashConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 235), crashConfig.monitorConfig);
        return jsonObject;
    }
}
