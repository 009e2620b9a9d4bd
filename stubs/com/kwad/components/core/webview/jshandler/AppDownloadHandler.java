// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler {
    public static class DownloadProgressInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int errorCode;
    }
    public static class AppPackageInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String appName;
        public String packageName;
    }
}
