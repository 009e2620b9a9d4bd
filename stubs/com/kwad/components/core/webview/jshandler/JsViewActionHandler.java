// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsViewActionHandler {
    public JsViewActionHandler() {}
    public JsViewActionHandler(com.kwad.sdk.core.webview.JsContext p0) {}
}
