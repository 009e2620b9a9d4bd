// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsAdTemplateHandler {
    public static class JsAdTemplateResult extends com.kwad.sdk.core.response.base.JsonParseable {
        public com.kwad.sdk.core.response.model.AdResultData adResultData;
        public JsAdTemplateResult() {}
        public JsAdTemplateResult(com.kwad.sdk.core.response.model.AdResultData adResultData) { this.adResultData = adResultData; }
    }
    public JsAdTemplateHandler() {}
    public JsAdTemplateHandler(com.kwad.sdk.core.webview.JsContext p0) {}
}
