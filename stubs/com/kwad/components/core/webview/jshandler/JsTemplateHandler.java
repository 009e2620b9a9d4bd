// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsTemplateHandler {
    public static class JsStatus {
        public int status;
    }
    public static class Listener {
        public void onReady() {}
    }
    public void notifyTemplateEvent() {}
    public JsTemplateHandler() {}
    public JsTemplateHandler(Listener p0) {}
}
