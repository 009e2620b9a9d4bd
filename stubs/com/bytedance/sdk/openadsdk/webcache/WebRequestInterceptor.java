// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.WebRequestInterceptor: only the members its callers use.
package com.bytedance.sdk.openadsdk.webcache;

public class WebRequestInterceptor {
    public WebRequestInterceptor() { }
    public <T> T intercept(android.webkit.WebView a0, com.bytedance.sdk.openadsdk.webcache.RequestInfo a1, android.webkit.WebResourceResponse a2) { return null; }
    public void onUrlLoaded(android.webkit.WebView a0, java.lang.String a1) { }
}
