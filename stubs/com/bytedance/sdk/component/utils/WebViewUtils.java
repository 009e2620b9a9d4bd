// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.WebViewUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WebViewUtils {
    public static void evaluate(com.bytedance.sdk.component.widget.SSWebView a0, java.lang.String a1) { }
    public static void load(android.webkit.WebView a0, java.lang.String a1) { }
}
