// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class DataHandler {
    public static class DataParams extends com.kwad.sdk.core.response.base.JsonParseable {
        public String data;
    }
}
