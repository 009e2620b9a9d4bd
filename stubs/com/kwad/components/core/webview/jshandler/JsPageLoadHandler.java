// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsPageLoadHandler {
    public interface PageLoadListener {
        void onBind();
        void onCreate();
        void onUnbind();
        void onPageLoad(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult jsStatusResult);
    }
    public static class JsStatusResult extends com.kwad.sdk.core.response.base.JsonParseable {
        public boolean isSuccess() { return false; }
        public int status;
        public String errorMsg;
    }
    public interface Listener {
        void onPageLoadStatus(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult jsStatusResult);
    }
    public static class StatusListener {
        public void onStatusResult(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult jsStatusResult) {}
        public void onStatus(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsStatusResult jsStatusResult) {}
    }
    public JsPageLoadHandler() {}
    public JsPageLoadHandler(com.kwad.components.core.webview.jshandler.JsPageLoadHandler.StatusListener p0, String p1) {}
}
