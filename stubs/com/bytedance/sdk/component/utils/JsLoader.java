// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.JsLoader: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class JsLoader {
    public static void loadOnHolder(com.bytedance.sdk.component.web.WebViewHolder a0, java.lang.String a1) { }
    public static void loadOnWebView(android.webkit.WebView a0, java.lang.String a1) { }
}
