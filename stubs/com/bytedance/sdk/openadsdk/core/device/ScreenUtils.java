// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.ScreenUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class ScreenUtils {
    public ScreenUtils() { }
    public static int dpToPx(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static boolean isNonStandardScreen(android.content.Context context) { return false; }
    /** The system navigation bar's height in pixels (0 when the system names none). */
    public static int getNavigationBarHeight(android.content.Context context) {
        android.content.res.Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
    public static int px2dip(android.content.Context a0, int a1) { return 0; }
    public static <T> T getScreenWidth(android.content.Context a0) { return null; }
    public static <T> T getScreenHeight(android.content.Context a0) { return null; }
    public static <T> T scaleUp(float a0, float a1) { return null; }
    public static float scaleDown(float a0, java.lang.Object a1) { return 0; }
}
