// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.WebViewJsUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WebViewJsUtils {
    public static void evaluateJs(android.webkit.WebView a0, java.lang.String a1) { }
}
