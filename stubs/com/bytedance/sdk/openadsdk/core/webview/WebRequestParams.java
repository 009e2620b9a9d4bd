// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.webview.WebRequestParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.webview;

public class WebRequestParams {
    public WebRequestParams() { }
}
