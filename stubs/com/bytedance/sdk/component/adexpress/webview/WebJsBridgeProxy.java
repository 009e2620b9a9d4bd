// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webview.WebJsBridgeProxy: only the members its callers use.
package com.bytedance.sdk.component.adexpress.webview;

public class WebJsBridgeProxy {
    public WebJsBridgeProxy() { }
    public void setBridge(java.lang.Object a0) { }
}
