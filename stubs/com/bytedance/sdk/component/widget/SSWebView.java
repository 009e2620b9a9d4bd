// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.SSWebView: only the members its callers use. Its
// clients and user agent are its inner web view's; it is the settings proxy the user agent is appended through.
package com.bytedance.sdk.component.widget;

public class SSWebView extends com.bytedance.sdk.component.web.WebViewHolder implements com.bytedance.sdk.component.web.WebSettingsProxy {
    public SSWebView() { super((android.content.Context) null); }
    public SSWebView(com.bytedance.sdk.component.webview.WebViewHolder a0) { super((android.content.Context) null); }
    public SSWebView(android.content.MutableContextWrapper a0) { super((android.content.Context) null); }
    public SSWebView(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { super((android.content.Context) null); }
    public SSWebView(com.bytedance.sdk.component.adexpress.AdContext a0) { super((android.content.Context) null); }
    public SSWebView(android.content.Context a0) { super(a0); }
    public void pauseTimers() { }
    public void onPause() { }
    public void onResume() { }
    public void resumeTimers() { }
    public void destroy() { }
    public void loadUrl(java.lang.String a0) { }
    public void setDisplayZoomControls(boolean a0) { }
    public void setDownloadListener(android.webkit.DownloadListener a0) { }
    public void setMixedContentMode(int a0) { }
    public boolean canGoBack() { return false; }
    public void goBack() { }
    public void setIsPreventTouchEvent(boolean a0) { }
    public void close() { }
    public void reloadPage() { }
    /** The platform web view it holds. */
    @Override
    public android.webkit.WebView getWebView() { return (android.webkit.WebView) super.getWebView(); }
    public void clearView() { }
    public void resetState() { }
    public void setMaterialMeta(java.lang.Object a0) { }
    // The user agent of the page's web view.
    public String getUserAgentString() { return getWebView().getSettings().getUserAgentString(); }
    public void setUserAgentString(String userAgent) { getWebView().getSettings().setUserAgentString(userAgent); }
    public void setWebViewClient(android.webkit.WebViewClient client) { getWebView().setWebViewClient(client); }
    public void setWebChromeClient(android.webkit.WebChromeClient client) { getWebView().setWebChromeClient(client); }
    public void setStatus(int a0, java.lang.Object a1) { }
    public void load(int a0, java.lang.Object a1) { }
    public static class OnVisibilityChangedListener {
        public OnVisibilityChangedListener() { }
        public void onVisibilityChanged(int a0) { }
    }
    public interface StateListener {
        void onStateChanged(boolean a0);
    }
}
