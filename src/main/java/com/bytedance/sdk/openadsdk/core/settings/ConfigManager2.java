/*
 * Keeps one shared settings object and three integers taken from it in static fields. parseConfig
 * takes a nested object from incoming data and loadConfig rebuilds one from a stored string; both
 * hand it to applyConfig, which accepts only non-empty objects. saveConfig stores the last
 * accepted object as a string.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import shield.core.strings.codec.impl.OpenOptions;

import com.guard.strings.decoder.StringDecoder;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager2 {
    private static int pollInterval;
    private static int retryInterval;
    private static int maxCount;
    private static JSONObject config;

    private static void applyConfig(JSONObject json) {
        // Null or empty input keeps the previous values, so a missing section never clears them;
        // keys absent from an accepted object read as 0.
        if (json != null && json.length() > 0)     {
            pollInterval = json.optInt(OpenOptions.decode(new byte[]{}, 194));
            retryInterval = json.optInt(StringDecoder.decode(new byte[]{}, 126));
            maxCount = json.optInt(OpenOptions.decode(new byte[]{}, 62));
            config = json;
        }
    }

    public static void parseConfig(JSONObject data) {
        if (data == null) {
            return;
        }

        JSONObject rit = data.optJSONObject(OpenOptions.decode(new byte[]{}, 27));
        if (rit != null) {
            applyConfig(rit.optJSONObject(OpenOptions.decode(new byte[]{}, 48)));
        }
    }

    public static void saveConfig(KeyValueStore mKv) {
        if (mKv == null || config == null) {
            return;
        }

        mKv.putString(StringDecoder.decode(new byte[]{}, 57), config.toString());
    }

    public static void loadConfig(KeyValueStore mKv) {
        if (mKv == null) {
            return;
        }
        try {
            // Missing or unparseable stored text throws JSONException, which is ignored, leaving
            // the current values in place.
            JSONObject json = new JSONObject(mKv.getString(OpenOptions.decode(new byte[]{}, 241), ""));
            applyConfig(json);
        } catch (JSONException ignored) {
        }
    }
}
