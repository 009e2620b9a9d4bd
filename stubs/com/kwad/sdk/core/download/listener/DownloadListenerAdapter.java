// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.download.listener;

public class DownloadListenerAdapter {
    public void onInstalled() {}
}
