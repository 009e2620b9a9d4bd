// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.web.BizWebView: the SDK's web view widget
// (SSWebView is one). Only the members its callers use; it loads nothing here.
package com.bytedance.sdk.component.widget.web;

public class BizWebView extends android.view.View {
    public BizWebView(android.content.Context context) { super(context); }
    public void clearView() { }
    public void loadUrl(java.lang.String url) { }
}
