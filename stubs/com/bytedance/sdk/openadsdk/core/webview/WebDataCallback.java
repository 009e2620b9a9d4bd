// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.webview.WebDataCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.webview;

public class WebDataCallback {
    public WebDataCallback() { }
    public void onResult(boolean a0, int a1, int a2, java.lang.String a3, java.util.Map<java.lang.String, java.util.List<java.lang.String>> a4, java.lang.String a5) { }
}
