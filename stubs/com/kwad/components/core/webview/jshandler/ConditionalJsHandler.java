// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class ConditionalJsHandler {
    public void handle(com.kwad.components.core.webview.jshandler.ConditionalJsHandler jsHandler, String apiName) {}
    public void setAllowed(boolean p0) {}
    public ConditionalJsHandler() {}
    public ConditionalJsHandler(com.kwad.components.core.webview.jshandler.ConditionCallback p0) {}
}
