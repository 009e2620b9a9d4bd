// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.WebViewHolder: the SDK's holder of a page's web view.
// It keeps a platform WebView, which the JS bridge adds its interface to and runs its answers in.
package com.bytedance.sdk.component.web;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewHolder extends com.bytedance.sdk.component.widget.web.BizWebView {
    private WebView webView;

    public WebViewHolder(android.content.Context context) { super(context); }

    private WebView web() {
        if (webView == null) {
            webView = new WebView(getContext());
        }
        return webView;
    }

    public android.view.View getWebView() { return web(); }
    public void addJavascriptInterface(Object bridge, String name) { web().addJavascriptInterface(bridge, name); }
    public void removeJavascriptInterface(String name) { web().removeJavascriptInterface(name); }
    public android.view.View getView() { return web(); }
    public String getUrl() { return web().getUrl(); }
    public void evaluateJavascript(String script, ValueCallback<String> callback) { web().evaluateJavascript(script, callback); }
    @Override
    public void loadUrl(String url) { web().loadUrl(url); }
}
