// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.webview.WebDataLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.webview;

public class WebDataLoader {
    public WebDataLoader() { }
    public WebDataLoader(android.content.Context a0, com.bytedance.sdk.openadsdk.core.webview.WebRequestParams a1) { }
    public void load(java.lang.String a0, com.bytedance.sdk.openadsdk.core.webview.WebDataCallback a1) { }
}
