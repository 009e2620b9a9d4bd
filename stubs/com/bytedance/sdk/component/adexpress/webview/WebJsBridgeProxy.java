// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webview.WebJsBridgeProxy: the JS interface
// WebViewPool puts on a pooled web view; it hands a page's call to the bridge it is set to (none once detached).
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.bridge.WebJsBridge;

public class WebJsBridgeProxy {
    private volatile WebJsBridge bridge;

    public WebJsBridgeProxy(WebJsBridge bridge) { this.bridge = bridge; }

    public void setBridge(WebJsBridge bridge) { this.bridge = bridge; }

    @JavascriptInterface
    public void invokeMethod(String json) {
        WebJsBridge target = bridge;
        if (target != null) {
            target.invokeMethod(json);
        }
    }
}
