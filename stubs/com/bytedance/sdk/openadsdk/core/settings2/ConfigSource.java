// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.ConfigSource: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public interface ConfigSource {
    default void clearConfig() { }
    default void saveConfig(org.json.JSONObject a0) { }
    default void applyConfig(org.json.JSONObject a0) { }
    void reload();
    default <T> T prefixKey(java.lang.String a0) { return null; }
    void applySettings(org.json.JSONObject a0);
    default void onSettingsApplied() { }
    void parseConfig2(org.json.JSONObject a0);
    default int getTimeoutForNative(java.lang.String a0) { return 0; }
    default int getTimeoutForOthers(java.lang.String a0) { return 0; }
    default <T> T prefixKey(java.lang.Object a0) { return null; }
}
