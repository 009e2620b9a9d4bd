// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.ConfigSource: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public interface ConfigSource {
    java.lang.Object cwKey = null;
    java.lang.Object debugLevel = null;
    java.lang.Object dxFlag = null;
    java.lang.Object ejKey = null;
    java.lang.Object ggFlag = null;
    java.lang.Object hookEnabled = null;
    java.lang.Object hpDefault = null;
    java.lang.Object iiCount = null;
    java.lang.Object knThreshold = null;
    java.lang.Object loadLimit = null;
    java.lang.Object rawConfigJson = null;
    java.lang.Object readyFlag = null;
    java.lang.Object retryAttempts = null;
    java.lang.Object storedToken = null;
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
