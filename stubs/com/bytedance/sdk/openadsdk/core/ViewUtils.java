// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ViewUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ViewUtils {
    public ViewUtils() { }
    public static boolean isVisible(com.bytedance.sdk.component.widget.SSWebView a0, int a1, int a2) { return false; }
}
