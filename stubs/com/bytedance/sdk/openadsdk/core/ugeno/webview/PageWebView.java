// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

public class PageWebView {
    public PageWebView() { }
    public static void release(org.json.JSONObject a0) { }
    public static void setDownloadListener(java.lang.Object a0, android.webkit.DownloadListener a1) { }
}
