// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview;

public class JsHandlerRegistry {
    public void addHandler(com.kwad.components.core.webview.jshandler.JsTemplateHandler p0) {}
    public void addHandler(com.kwad.components.core.webview.jshandler.JsViewVisibilityHandler p0) {}
    public void addHandler(com.kwad.sdk.core.webview.bridge.ScriptHandler p0) {}
    public void destroy() {}
    public final java.util.List<Object> handlers = new java.util.ArrayList<>();
    public void registerHandler(Object handler) { handlers.add(handler); }
    public JsHandlerRegistry() {}
    public JsHandlerRegistry(com.kwad.sdk.core.webview.KsAdWebView p0) {}
    public void registerActionHandler(com.kwad.components.core.webview.jshandler.JsPageActionHandler p0) {}
    public void registerActionHandler(com.kwad.components.core.webview.jshandler.JsViewActionHandler p0) {}
    public void registerExtraHandler(com.kwad.components.core.webview.jshandler.JsLogHandler p0) {}
    public void registerExtraHandler(com.kwad.components.core.webview.jshandler.JsTrackHandler p0) {}
}
