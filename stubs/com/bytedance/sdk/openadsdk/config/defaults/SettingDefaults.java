// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.defaults.SettingDefaults: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.defaults;

public class SettingDefaults {
    public SettingDefaults() { }
    public static <T> T unsetValue() { return null; }
}
