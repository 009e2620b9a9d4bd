// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.ScreenMetricsUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class ScreenMetricsUtils {
    public ScreenMetricsUtils() { }
    public static <T> T getVisibleViewLocation(android.view.View a0) { return null; }
    public static <T> T getViewSize(android.view.View a0) { return null; }
    public static int getDensityDpi(java.lang.Object a0) { return 0; }
    public static float getDensity(java.lang.Object a0) { return 0; }
    public static float getScaledDensity(java.lang.Object a0) { return 0; }
}
