// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSettings {
    private static final AdSettings sInstance = new AdSettings();
    public AdSettings() { }
    public static com.bytedance.sdk.openadsdk.core.AdSettings getInstance() { return sInstance; }
    public static void reportEvent(java.lang.String a0, org.json.JSONObject a1) { }
    public java.lang.String getAppId() { return ""; }
    public <T> T getSdkVersion() { return null; }
    public java.lang.String getChannel() { return ""; }
    public <T> T getPlatform() { return null; }
    public <T> T getValue() { return null; }
    public <T> T getConfigJson() { return null; }
    public <T> T getTemplateData() { return null; }
    public <T> T getSettingsJson() { return null; }
    public <T> T getSdkName() { return null; }
    public <T> T getIdentifier() { return null; }
    public void load() { }
}
