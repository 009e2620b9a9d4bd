// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsActionHandler {
    public static class JsActionParams {
        public int getActionType() { return 0; }
        public String getData() { return null; }
    }
    public void handleAction(com.kwad.components.core.webview.jshandler.JsActionHandler.JsActionParams jsActionParams) {}
    public void reportAdAction(boolean z, com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject jSONObject, com.kwad.sdk.core.adlog.track.AdLogBuilder2 adLogBuilder2) {}
    public JsActionHandler() {}
    public JsActionHandler(com.kwad.sdk.core.webview.JsContext p0) {}
    public void fillLogParams(com.kwad.sdk.core.adlog.track.AdLogBuilder2 adLogBuilder2) {}
}
