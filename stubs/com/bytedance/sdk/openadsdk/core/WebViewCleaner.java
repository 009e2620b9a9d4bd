// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.WebViewCleaner: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class WebViewCleaner {
    public WebViewCleaner() { }
    public static void detachFromActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, com.bytedance.sdk.component.widget.SSWebView a1) { }
    public static void clearWebView(com.bytedance.sdk.component.widget.SSWebView a0) { }
}
