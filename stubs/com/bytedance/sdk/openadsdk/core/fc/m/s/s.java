// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.m.s.s: the download click's dialog helpers (state
// of the plug-in, reports, queued tasks). The SDK's download dialog is not here: no plug-in state (0); reports and queued
// tasks are taken (no dialog runs them). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.m.s;

public class s {
    public s() { }
    public static int vf(java.util.function.Function<android.util.SparseArray<Object>, Object> plugin, int requestType) { return 0; }
    public static void vf(String requestId, String slotId, Object adType, int requestType) { }
    public static void vf(int state, int requestType) { }
    public static void s(int state, int requestType) { }
    public static void vf(java.util.Map<String, Object> values, com.bytedance.sdk.openadsdk.core.fc.vf.s task) { }
    public static void vf(boolean cacheEnabled, Object key, int requestType) { }
    public static Object vf(com.bytedance.sdk.openadsdk.core.settings.yr ad, int key) { return null; }
}
