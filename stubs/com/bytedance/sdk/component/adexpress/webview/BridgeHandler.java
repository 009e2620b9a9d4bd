// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.webview.BridgeHandler: what takes a
// page's message from a pooled web view's BridgeProxy.
package com.bytedance.sdk.component.adexpress.webview;

public interface BridgeHandler {
    void invokeMethod(String message);
}
