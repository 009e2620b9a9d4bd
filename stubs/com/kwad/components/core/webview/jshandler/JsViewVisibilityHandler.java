// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsViewVisibilityHandler {
    public static class VisibilityParams extends com.kwad.sdk.core.response.base.JsonParseable {
        public int visibility;
    }
    public static class Listener {
    }
    public void onVisibilityChanged(com.kwad.components.core.webview.jshandler.JsViewVisibilityHandler.VisibilityParams visibilityParams) {}
    public JsViewVisibilityHandler() {}
    public JsViewVisibilityHandler(com.kwad.components.core.webview.jshandler.JsViewVisibilityHandler.Listener p0) {}
}
