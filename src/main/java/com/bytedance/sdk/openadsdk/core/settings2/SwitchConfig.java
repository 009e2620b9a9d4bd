/*
 * Parses two boolean switches from a JSON string and writes them back through toString. Empty or
 * unparsable input leaves the defaults of enabled false and allowed true. An error part way
 * through keeps the values already read. toString returns an empty string if building the object
 * fails.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cipher.strings.runtime.StringDecoder;

import stringguard.runtime.codec.text.impl.TextDecoder;

import org.json.JSONObject;

public class SwitchConfig {

    public boolean enabled = false;
    public boolean allowed = true;

    public static SwitchConfig fromJson(String jsonString) {
        SwitchConfig config = new SwitchConfig();
        if (TextUtils.isEmpty(jsonString)) {
            return config;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            config.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, 14), false);
            // A missing key leaves allowed true, matching the field default, so only an explicit
            // false turns it off.
            config.allowed = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, 106), true);
        } catch (Throwable ignored) {
        }
        return config;
    }

    @NonNull
    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, 86), enabled);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 110), allowed);
            return jsonObject.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }
}
