// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public interface ConditionCallback {
    void handle(ConditionalJsHandler jsHandler, String apiName);
}
