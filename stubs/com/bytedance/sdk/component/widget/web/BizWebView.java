// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.web.BizWebView: only the members its callers use.
package com.bytedance.sdk.component.widget.web;

public class BizWebView {
    public void clearView() { }
    public void loadUrl(java.lang.String a0) { }
}
