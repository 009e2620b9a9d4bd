// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsTemplateHandler {
    public static class JsStatus {
        public int status;
    }
    public static class Listener {
    }
    public void notifyTemplateEvent() {}
    public void onReady() {}
    public JsTemplateHandler() {}
    public JsTemplateHandler(com.kwad.components.core.webview.jshandler.JsTemplateHandler.Listener p0) {}
}
