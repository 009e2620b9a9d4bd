// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview;

/** Sets up an ad page's web view from what its builder is given; the SDK's bridge is not rebuilt here. */
public class WebViewManager {
    public static class Builder {
        public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        public String url;
        public com.kwad.sdk.core.webview.KsAdWebView webView;
        public android.view.View hostView;
        public WebViewCallback webViewCallback;
        public com.kwad.sdk.core.webview.KsAdWebView.WebViewListener webViewListener;
        public com.kwad.components.core.webview.jshandler.misc.JsHandlerListener jsHandlerListener;

        public Builder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
        public Builder setUrl(String url) { this.url = url; return this; }
        public Builder setWebView(com.kwad.sdk.core.webview.KsAdWebView webView) { this.webView = webView; return this; }
        public Builder setHostView(android.view.View hostView) { this.hostView = hostView; return this; }
        public Builder setWebViewCallback(WebViewCallback webViewCallback) { this.webViewCallback = webViewCallback; return this; }
        public Builder setWebViewListener(com.kwad.sdk.core.webview.KsAdWebView.WebViewListener webViewListener) { this.webViewListener = webViewListener; return this; }
        public Builder setJsHandlerListener(com.kwad.components.core.webview.jshandler.misc.JsHandlerListener listener) { this.jsHandlerListener = listener; return this; }
    }
    public void init(com.kwad.components.core.webview.WebViewManager.Builder p0) {}
    public void destroy() {}
}
