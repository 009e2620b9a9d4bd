// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ToastUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ToastUtils {
    public ToastUtils() { }
    public static void show(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) { }
    public static void show(android.content.Context a0, java.lang.String a1, int a2) { }
    public static <T> T showToast(java.lang.Object a0, java.lang.String a1, int a2, int a3, int a4, int a5) { return null; }
    public static void show(java.lang.Object a0) { }
    public static void show(boolean a0) { }
    public static void show(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { }
}
