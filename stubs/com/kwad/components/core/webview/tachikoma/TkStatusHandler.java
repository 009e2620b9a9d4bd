// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma;

public class TkStatusHandler {
    public void notifyStatus(com.kwad.components.core.webview.tachikoma.model.TKPlayInfo p0) {}
    public void call(String str, com.kwad.sdk.core.webview.bridge.ResponseCallback responseCallback) {}
}
