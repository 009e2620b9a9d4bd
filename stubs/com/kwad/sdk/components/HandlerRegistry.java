// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.components;

public class HandlerRegistry {
    public void register(com.kwad.sdk.core.webview.bridge.ScriptHandler p0) {}
    public void register(com.kwad.components.core.webview.tachikoma.TkStatusHandler p0) {}
    public void register(com.kwad.components.core.webview.tachikoma.TkCloseHandler p0) {}
    public void register(com.kwad.components.core.webview.tachikoma.TkDataHandler p0) {}
    public void register(com.kwad.components.core.webview.jshandler.ConditionalJsHandler p0) {}
    public void register(com.kwad.components.core.webview.jshandler.VideoPlayJsHandler p0) {}
}
