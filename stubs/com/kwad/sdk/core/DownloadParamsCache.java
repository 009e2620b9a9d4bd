// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core;

public class DownloadParamsCache {
    public static com.kwad.sdk.core.download.DownloadParams getInstance() { return null; }
}
