// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity {
    public TTDelegateActivity() { }
    public static void setRenderListener(java.lang.Object a0) { }
    public static <T> T setRenderListener(com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener a0) { return null; }
    public static void requestPermissions(java.lang.String a0, java.lang.String[] a1) { }
    public static void openLink(android.content.Context a0, java.lang.String a1, java.lang.String a2) { }
}
