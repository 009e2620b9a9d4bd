// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.defaults.SettingDefaults: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.defaults;

public class SettingDefaults {
    public SettingDefaults() { }
    // The value a setting holds until it is read (as the settings' own sentinels).
    public static int unsetValue() { return Integer.MIN_VALUE; }
}
