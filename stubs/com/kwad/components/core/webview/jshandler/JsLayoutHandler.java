// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsLayoutHandler {
    public static class LayoutListener {
        public void onLayout(com.kwad.components.core.webview.jshandler.JsLayoutHandler.LayoutInfo aVar) {}
    }
    public static class LayoutInfo {
        public int height;
        public int bottomMargin;
    }
    public JsLayoutHandler() {}
    public JsLayoutHandler(com.kwad.sdk.core.webview.JsContext p0, com.kwad.components.core.webview.jshandler.JsLayoutHandler.LayoutListener p1) {}
}
