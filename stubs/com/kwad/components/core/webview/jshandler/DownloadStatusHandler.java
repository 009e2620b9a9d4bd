// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class DownloadStatusHandler {
    public static class DownloadStatus extends com.kwad.sdk.core.response.base.JsonParseable {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
    public static class RequestData extends com.kwad.sdk.core.response.base.JsonParseable {
        public String param;
    }
}
