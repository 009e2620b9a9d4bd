// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.bridge;

public class StatusHandler {
    public static class ErrorResult extends com.kwad.sdk.core.response.base.JsonParseable {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
