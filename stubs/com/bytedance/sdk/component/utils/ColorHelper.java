// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ColorHelper: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ColorHelper {
    private static final ColorHelper sInstance = new ColorHelper();
    public ColorHelper() { }
    public static <T> T getString(android.content.Context a0, java.lang.String a1) { return null; }
    public static <T> T getResource(android.content.Context a0, java.lang.String a1) { return null; }
    public static void loadImage(android.content.Context a0, java.lang.String a1, android.widget.ImageView a2) { }
    public static <T> T resolve(android.content.Context a0, java.lang.String a1) { return null; }
    public static <T> T getDrawable(android.content.Context a0, java.lang.String a1) { return null; }
    public static <T> T getColor(java.lang.Object a0, java.lang.String a1) { return null; }
    /** The app's colour resource of that name; 0 when there is none. */
    public static int getColor(android.content.Context context, java.lang.String name) {
        int id = com.bytedance.adsdk.ugeno.util.ResourceUtil.getColorId(context, name);
        try {
            return context.getResources().getColor(id, null);
        } catch (android.content.res.Resources.NotFoundException e) {
            return 0;
        }
    }
    public static com.bytedance.sdk.component.utils.ColorHelper getResources(android.content.Context a0) { return sInstance; }
    public static void loadImage(android.content.Context a0, java.lang.String a1, android.view.View a2) { }
    public static <T> T getResourceId(android.content.Context a0, java.lang.String a1) { return null; }
    public static void loadImage(android.content.Context a0, java.lang.String a1, android.widget.LinearLayout a2) { }
    public static void loadImage(android.content.Context a0, java.lang.String a1, android.widget.RelativeLayout a2) { }
    public static <T> T getText(android.content.Context a0, java.lang.String a1) { return null; }
    public com.bytedance.sdk.component.utils.ColorHelper getConfiguration() { return this; }
    public com.bytedance.sdk.component.utils.ColorHelper getLocales() { return this; }
    public java.util.Locale get(int a0) { return null; }
}
