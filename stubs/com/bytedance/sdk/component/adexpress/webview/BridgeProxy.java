// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webview.BridgeProxy: the JS interface
// WebViewPool attaches to a pooled web view; it hands a page's message to the handler it is set to (none once detached).
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

public class BridgeProxy {
    private volatile BridgeHandler handler;

    public BridgeProxy(BridgeHandler handler) { this.handler = handler; }

    public void setHandler(BridgeHandler handler) { this.handler = handler; }

    @JavascriptInterface
    public void invokeMethod(String message) {
        BridgeHandler target = handler;
        if (target != null) {
            target.invokeMethod(message);
        }
    }
}
