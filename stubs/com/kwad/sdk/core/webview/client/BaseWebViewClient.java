// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.client;

public class BaseWebViewClient {
    public void onPageFinished(android.webkit.WebView webView, String url) {}
    public void onPageStarted(android.webkit.WebView webView, String url, android.graphics.Bitmap bitmap) {}
    public void onReceivedError(android.webkit.WebView webView, int errorCode, String description, String failingUrl) {}
    public boolean onRenderProcessGone(android.webkit.WebView webView, android.webkit.RenderProcessGoneDetail renderProcessGoneDetail) { return false; }
    public void setNeedHybridLoad(boolean p0) {}
    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) { return false; }
}
