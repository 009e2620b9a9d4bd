// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class WebCardStateHandler {
    public void onRequest(com.kwad.components.core.webview.jshandler.WebCardStateHandler dataSource, String method) {}
    public void notifyState(com.kwad.components.ad.reward.webbridge.RewardInfo p0) {}
    public WebCardStateHandler() {}
    public WebCardStateHandler(com.kwad.components.core.webview.jshandler.StateRequestListener p0) {}
}
