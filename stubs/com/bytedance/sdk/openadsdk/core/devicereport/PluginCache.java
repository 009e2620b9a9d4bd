// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.devicereport.PluginCache: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.devicereport;

public class PluginCache {
    private static final PluginCache sInstance = new PluginCache();
    public PluginCache() { }
    public static com.bytedance.sdk.openadsdk.core.devicereport.PluginCache getInstance() { return sInstance; }
    public static <T> T getDeviceTag() { return null; }
    public void updatePlugins(org.json.JSONArray a0) { }
    public void reportEvent(java.lang.String a0, int a1) { }
}
