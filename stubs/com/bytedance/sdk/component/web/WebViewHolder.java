// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.WebViewHolder: only the members its callers use.
package com.bytedance.sdk.component.web;

public class WebViewHolder extends com.bytedance.sdk.component.widget.web.BizWebView {
    public WebViewHolder(android.content.Context context) { super(context); }
    public android.view.View getWebView() { return this; }
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webview.WebJsBridgeProxy a0, java.lang.String a1) { }
    public void removeJavascriptInterface(java.lang.String a0) { }
    public android.view.View getView() { return null; }
    public java.lang.String getUrl() { return ""; }
    public void evaluateJavascript(java.lang.String a0, java.lang.Object a1) { }
}
