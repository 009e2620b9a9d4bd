// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class TypeInfoHandler {
    public static class JsHandlerTypeInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int type;
        public int value;
    }
}
