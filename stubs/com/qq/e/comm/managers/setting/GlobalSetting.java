// Stand-in for the GDT ad SDK's GlobalSetting: keeps the settings handed in. Not the real SDK.
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final JSONObject SETTINGS = new JSONObject();
    private static final Map<String, Boolean> PRIVACY = new HashMap<>();

    private GlobalSetting() {
    }

    public static JSONObject getSettings() {
        return SETTINGS;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        PRIVACY.putAll(info);
    }

    public static Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return PRIVACY;
    }
}
