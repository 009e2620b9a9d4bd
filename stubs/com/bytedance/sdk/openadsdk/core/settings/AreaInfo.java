// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AreaInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AreaInfo {
    public int height;
    public int width;
    public AreaInfo() { }
    public static <T> T fromJson(org.json.JSONObject a0) { return null; }
    public static <T> T merge(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.settings.AreaInfo a1) { return null; }
    public static double intersectionArea(com.bytedance.sdk.openadsdk.core.settings.AreaInfo a0, com.bytedance.sdk.openadsdk.core.settings.AreaInfo a1) { return 0; }
    public static <T> T merge(com.bytedance.sdk.openadsdk.core.settings.AreaInfo a0, com.bytedance.sdk.openadsdk.core.settings.AreaInfo a1) { return null; }
}
