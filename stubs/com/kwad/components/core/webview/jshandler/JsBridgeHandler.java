// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsBridgeHandler {
    public static class WebJsParams {
        public boolean enabled;
        public String text;
        public int code;
        public com.kwad.sdk.core.webview.bridge2.ExtraInfo2 extraInfo;
    }
}
