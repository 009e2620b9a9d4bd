// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsClickHandler {
    public JsClickHandler() {}
    public JsClickHandler(com.kwad.sdk.core.webview.JsContext p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.webview.handlers.listener.WebCardClickListener p2, int p3) {}
}
