// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview;

public class KsAdWebView {
    public static class LoadListener {
        public void onSuccess() {}
        public void onFailed() {}
    }
    public static class PageListener {
        public void onPageFinished() {}
        public void onPageStart() {}
        public void onReceivedHttpError(int p0, String p1, String p2) {}
    }
    public static class UrlListener {
        public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, String p1) { return false; }
    }
    public static class WebViewListener {
    }
    public void onActivityDestroy() {}
    public void setWebViewClient(com.kwad.sdk.core.webview.client.BaseWebViewClient p0) {}
    public void onActivityCreate() {}
    public void setClientConfig(Object p0) {}
    public Object setOnTouchListener(android.view.View.OnTouchListener p0) { return null; }
    public void addJavascriptInterface(com.kwad.components.core.webview.JsHandlerRegistry p0, String p1) {}
    public void setTranslationY(float p0) {}
    public boolean getVisibility() { return false; }
    public void setVisibility(int p0) {}
    public void loadUrl(String p0) {}
    public Object postDelayed(Runnable p0, int p1) { return null; }
    public void setBackgroundColor(int p0) {}
    public Object getBackground() { return null; }
    public void removeCallbacks(Runnable p0) {}
    public void release() {}
}
