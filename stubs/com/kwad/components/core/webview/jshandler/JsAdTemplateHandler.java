// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsAdTemplateHandler {
    public static class JsAdTemplateResult {
        public JsAdTemplateResult() {}
        public JsAdTemplateResult(com.kwad.sdk.core.response.model.AdResultData p0) {}
    }
    public JsAdTemplateHandler() {}
    public JsAdTemplateHandler(com.kwad.sdk.core.webview.JsContext p0) {}
}
