// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.SettingsStore: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class SettingsStore {
    public SettingsStore() { }
    public long getTimeoutMillis() { return 0L; }
    public boolean isPreloadEnabled() { return false; }
    public boolean isFlagOn() { return false; }
    public org.json.JSONObject getConfigJson() { return null; }
}
