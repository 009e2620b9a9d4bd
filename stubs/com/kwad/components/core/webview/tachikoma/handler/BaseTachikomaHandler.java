// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.handler;

public class BaseTachikomaHandler {
    public String getKey() { return null; }
    public void notifyJs(com.kwad.sdk.core.response.base.JsonParseable p0) {}
    public void notifyJs(com.kwad.components.core.webview.tachikoma.model.ShowTipResult p0) {}
    public void onPageLoadStatus(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult jsStatusResult) {}
    public void notifyJs(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult p0) {}
    public void onDestroy() {}
    public void notifyJs(com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo p0) {}
    public void handle(String jsonStr, com.kwad.sdk.core.webview.bridge.ResponseCallback responseCallback) {}
    public Object send(com.kwad.sdk.core.response.model.AdStatusInfo p0) { return null; }
    public void send(com.kwad.sdk.core.response.base.JsonParseable p0) {}
}
