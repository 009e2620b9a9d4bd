// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class VideoPlayJsHandler {
    public void onPlayStart(com.kwad.sdk.core.response.base.JsonParseable statusModel) {}
    public void onPlayEnd(com.kwad.sdk.core.response.base.JsonParseable statusModel) {}
    public void onPlayProgress(com.kwad.sdk.core.response.base.JsonParseable statusModel) {}
    public void onPlayError(com.kwad.sdk.core.response.base.JsonParseable errorInfo) {}
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.TKErrorInfo statusModel) {}
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.TKErrorInfo statusModel) {}
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.TKErrorInfo statusModel) {}
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.TKErrorInfo errorInfo) {}
}
