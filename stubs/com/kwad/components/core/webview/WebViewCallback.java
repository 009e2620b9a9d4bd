// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview;

public class WebViewCallback {
    public boolean useDefaultHandlers() { return false; }
    public void onPageFinished() {}
    public void onReceivedError(int errorCode, String url) {}
    public boolean useDefaultClient() { return false; }
    public void onRegisterJsHandlers(com.kwad.components.core.webview.JsHandlerRegistry registry, com.kwad.sdk.core.webview.JsContext jsContext) {}
    public void onVisibilityHandlerCreated(com.kwad.components.core.webview.jshandler.JsVisibilityHandler handler) {}
    public void onPageStatus(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult result) {}
    public void onWebCardClose(com.kwad.sdk.commercial.model.WebCloseStatus webCardPageStatus) {}
}
