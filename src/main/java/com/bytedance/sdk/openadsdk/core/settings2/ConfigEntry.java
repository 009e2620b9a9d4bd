/*
 * Holds one settings entry made of a string value, a flag, a timeout, an optional extra object and
 * an enabled switch. fromJson fills these from a JSONObject and falls back to SettingsDefaults for
 * the timeout and the enabled switch. A null object gives an entry with only defaults. toString
 * serialises the fields back into a JSON string.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.cipher.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import stringguard.runtime.codec.text.impl.TextDecoder;

import org.json.JSONObject;

public final class ConfigEntry {

    private long timeout = 0;
    private String value;
    private boolean flag;
    private JSONObject extra;
    /**
     * Read from SettingsDefaults when each entry is constructed, so later changes to that static
     * affect only entries created afterwards.
     */
    private boolean enabled = SettingsDefaults.defaultEnabled;

    public static ConfigEntry fromJson(JSONObject jsonObject) {
        ConfigEntry entry = new ConfigEntry();
        if (jsonObject != null) {
            entry.setValue(jsonObject.optString(StringDecoder.decode(new byte[] {}, 168)));
            entry.flag = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, 38), false);
            // The int default is widened to long; with an unset default a missing key gives a
            // timeout of 0.
            entry.timeout = jsonObject.optLong(TextDecoder.decode(new byte[] {}, 245), SettingsDefaults.defaultTimeout);
            entry.extra = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, 248));
            // This read replaces the value set above, and optString returns an empty string for a
            // missing key, so value is never null after parsing a non-null object.
            entry.setValue(jsonObject.optString(StringDecoder.decode(new byte[] {}, 109)));
            entry.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, 220), SettingsDefaults.defaultEnabled);
        }
        return entry;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getValue() {
        return value;
    }

    public long getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        // With org.json, putting a null extra removes that key, so a missing extra object is
        // simply absent from the output.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextDecoder.decode(new byte[] {}, 74), this.value);
            jsonObject.put(StringDecoder.decode(new byte[] {}, 175), this.flag);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 207), this.timeout);
            jsonObject.put(StringDecoder.decode(new byte[] {}, 38), this.extra);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 203), this.enabled);
        } catch (Exception e) {
            // A failure is logged, and whatever was added before it is still returned as a string.
            LogUtils.logException(TextDecoder.decode(new byte[] {}, 200), e);
        }
        return jsonObject.toString();
    }

    public boolean isFlag() {
        return flag;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
