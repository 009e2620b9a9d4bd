/*
 * Reads an on/off flag and a mode number from a nested object of the ad extension JSON, and
 * exposes them through static checks that take an AdInfo2. The checks return false when the ad or
 * its config is absent. toJson writes both values back into a caller-supplied JSON object as a
 * nested object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.codec.primary.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringguard.text.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagConfig {
    private boolean enabled;
    private int mode;

    /**
     * ext must be non-null, and a missing nested object leaves the flag false and the mode 0.
     */
    public FlagConfig(JSONObject ext) {
        JSONObject config = ext.optJSONObject(TextDecoder.decode(new byte[]{}, 133));
        if (config != null) {
            // Only the integer 1 counts as enabled. A value such as 2 or -1 is treated as off.
            enabled = config.optInt(StringDecoder.decode(new byte[]{}, 131), 0) == 1;
            mode = config.optInt(StringDecoder.decode(new byte[]{}, 248), 0);
        }
    }

    private static FlagConfig getConfig(AdInfo2 md) {
        if (null == md) {
            return null;
        }
        return md.getFlagConfig();
    }

    public static boolean isModeOn(AdInfo2 md) {
        FlagConfig config = getConfig(md);
        if (null == config) {
            return false;
        }
        // Only mode 1 reports on, and any other stored mode reports off.
        return config.mode == 1;
    }

    public static boolean isEnabled(AdInfo2 md) {
        FlagConfig config = getConfig(md);
        if (null == config) {
            return false;
        }
        return config.enabled;
    }

    public void toJson(JSONObject json) {
        JSONObject ext = new JSONObject();
        // Each put is guarded separately, so a logged failure while filling the nested object does
        // not stop the outer put, which then writes whatever was already filled.
        try {
            ext.put(TextDecoder.decode(new byte[]{}, 88), enabled ? 1 : 0);
            ext.put(StringDecoder.decode(new byte[]{}, 208), mode);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringDecoder.decode(new byte[]{}, 190), ext);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }
}
