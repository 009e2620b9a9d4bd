// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.ScreenUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class ScreenUtils {
    public ScreenUtils() { }
    public static <T> T dpToPx(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, float a1) { return null; }
    public static boolean isNonStandardScreen(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { return false; }
    public static <T> T getNavigationBarHeight(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { return null; }
    public static int px2dip(android.content.Context a0, int a1) { return 0; }
    public static <T> T getScreenWidth(android.content.Context a0) { return null; }
    public static <T> T getScreenHeight(android.content.Context a0) { return null; }
    public static <T> T scaleUp(float a0, float a1) { return null; }
    public static float scaleDown(float a0, java.lang.Object a1) { return 0; }
}
