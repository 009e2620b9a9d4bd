// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsApkStatusHandler {
    public void onInstalled() {}
    public JsApkStatusHandler() {}
    public JsApkStatusHandler(com.kwad.sdk.core.webview.JsContext p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.download.listener.DownloadListenerAdapter p2) {}
}
