// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.ConfigManager: only the members its callers use.
package com.bytedance.sdk.component.cache;

public class ConfigManager {
    private static final ConfigManager sInstance = new ConfigManager();
    public ConfigManager() { }
    public static com.bytedance.sdk.component.cache.ConfigManager getInstance() { return sInstance; }
    private final java.util.Map<java.lang.Integer, com.bytedance.sdk.component.cache.ReportScheduler> schedulers = new java.util.HashMap<>();
    /** One report scheduler per group id, made on first use. */
    public synchronized com.bytedance.sdk.component.cache.ReportScheduler getScheduler(int a0, android.content.Context a1) {
        com.bytedance.sdk.component.cache.ReportScheduler s = schedulers.get(a0);
        if (s == null) { s = new com.bytedance.sdk.component.cache.ReportScheduler(a1, a0); schedulers.put(a0, s); }
        return s;
    }
    public com.bytedance.sdk.component.cache.ConfigManager getConfig(int a0) { return this; }
    public com.bytedance.sdk.component.cache.ConfigManager getRequestLimiter(int a0) { return this; }
    public com.bytedance.sdk.component.cache.ConfigManager getRequestProvider() { return this; }
    public com.bytedance.sdk.component.cache.ConfigManager getConfigHandler() { return this; }
    public void clearHostFailures() { }
    public boolean isEnabled() { return false; }
    public <T> T getSessionKey() { return null; }
    public com.bytedance.sdk.component.cache.ConfigManager getReporter() { return this; }
    public void triggerRequest() { }
    public void load() { }
    public void update(org.json.JSONObject a0) { }
    public <T> T getLocation(android.content.Context a0) { return null; }
    public <T> T getAppId() { return null; }
    public <T> T getChannel() { return null; }
    public <T> T getDeviceId() { return null; }
    public <T> T getVersionCode() { return null; }
    public <T> T getPlatform() { return null; }
    public void report(android.content.Context a0, java.util.Map a1) { }
    public <T> T getValue(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return null; }
    public <T> T getUrls() { return null; }
    public void refresh() { }
}
