// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsViewVisibilityHandler {
    public static class VisibilityParams extends com.kwad.sdk.core.response.base.JsonParseable {
        public int visibility;
    }
    public static class Listener {
        public void onVisibilityChanged(VisibilityParams visibilityParams) {}
    }
    public JsViewVisibilityHandler() {}
    public JsViewVisibilityHandler(Listener p0) {}
}
