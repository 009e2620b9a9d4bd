// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webview.BridgeProxy: only the members its callers use.
package com.bytedance.sdk.component.adexpress.webview;

public class BridgeProxy {
    public BridgeProxy() { }
    public BridgeProxy(com.bytedance.sdk.component.adexpress.webview.BridgeHandler a0) { }
    public void setHandler(java.lang.Object a0) { }
    public void setHandler(com.bytedance.sdk.component.adexpress.webview.BridgeHandler a0) { }
    public void put(com.bytedance.sdk.component.adexpress.webview.BridgeProxy a0) { }
}
