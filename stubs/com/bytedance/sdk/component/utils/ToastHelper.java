// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ToastHelper: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ToastHelper {
    public static <T> T makeToast(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) { return null; }
    public static <T> T showText(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) { return null; }
    public static void show(android.content.Context a0, java.lang.String a1, int a2) { }
}
