// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.util.SettingsJsonUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.util;

public class SettingsJsonUtils {
    public SettingsJsonUtils() { }
    public static void putDisplayMetrics(org.json.JSONObject a0) { }
    public static void putHashedId(org.json.JSONObject a0) { }
    public static void flushDeferredData() { }
    public static boolean isAllowedPath(java.lang.String a0) { return false; }
    public static java.lang.String getPluginDirPath() { return ""; }
    public static void putDeviceInfo(android.content.Context a0, org.json.JSONObject a1) { }
}
