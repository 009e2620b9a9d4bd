// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsCloseHandler {
    public static class CloseListener {
        public void onClose(com.kwad.components.core.webview.jshandler.JsCloseHandler.CloseInfo closeInfo) {}
    }
    public static class CloseInfo {
    }
    public JsCloseHandler() {}
    public JsCloseHandler(com.kwad.components.core.webview.jshandler.JsCloseHandler.CloseListener p0) {}
}
