// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.DensityUtils: only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class DensityUtils {
    public static int pxToDp(android.content.Context a0, float a1) { return 0; }
    public static android.graphics.Bitmap blur(android.content.Context a0, android.graphics.Bitmap a1, int a2) { return null; }
    public static <T> T runOnUiThread(java.lang.Runnable a0) { return null; }
    public static <T> T parseDimension(android.content.Context a0, java.lang.String a1) { return null; }
    public static <T> T dpToPx(android.content.Context a0, float a1) { return null; }
    public static int dpToPx(android.content.Context a0, int a1) { return 0; }
    public static <T> T dpToPx(java.lang.Object a0, float a1) { return null; }
    public static android.graphics.drawable.Drawable getDrawable(java.lang.Object a0, int a1) { return null; }
}
