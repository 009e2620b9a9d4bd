// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdShowCounter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdShowCounter {
    public AdShowCounter() { }
    public static void recordResponse(java.lang.Object a0) { }
    public static <T> T recordShown(java.lang.Object a0) { return null; }
    public static void onDestroy(int a0) { }
    public static void onShow(java.lang.Object a0) { }
}
