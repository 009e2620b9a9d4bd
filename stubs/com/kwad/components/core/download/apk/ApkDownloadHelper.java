// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
    public void unregister(com.kwad.sdk.core.download.intent.DownloadStatusAdapter p0) {}
    public void register(com.kwad.sdk.core.download.intent.DownloadStatusAdapter p0) {}
}
