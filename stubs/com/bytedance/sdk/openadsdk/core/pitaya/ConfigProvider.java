// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.ConfigProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class ConfigProvider {
    private static final ConfigProvider sInstance = new ConfigProvider();
    public ConfigProvider() { }
    public static com.bytedance.sdk.openadsdk.core.pitaya.ConfigProvider getInstance() { return sInstance; }
    // No remote config is held here: a key answers the default it is given.
    public java.lang.String getValue(java.lang.String key, java.lang.String defaultValue) { return defaultValue; }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
    public void putValue(java.lang.String a0, java.lang.String a1, java.lang.String a2) { }
    public <T> T set(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public <T> T get(java.lang.String a0, java.lang.String a1) { return null; }
}
