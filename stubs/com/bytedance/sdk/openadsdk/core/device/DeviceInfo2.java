// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.DeviceInfo2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceInfo2 {
    public DeviceInfo2() { }
    public static void reportTouch(android.view.MotionEvent a0) { }
    public static void getSecurityState() { }
    public static java.lang.String getDeviceSnapshot() { return ""; }
    public static void reportSampled(int a0, int a1) { }
    public static <T> T fetchCachedInfo() { return null; }
    public static void reportWithCode(long a0, int a1) { }
    public static <T> T computeToken(java.lang.String a0, long a1, int a2, java.lang.Object a3) { return null; }
}
