// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk;

public interface DownloadListener2 {
    void onInstallStart(String packageName);
    void cancelNotification(int downloadId);
    void onApkDownloaded(java.io.File apk);
    void prefetchAppIcon(com.kwad.sdk.DownloadTask t);
    void onDownloadStarted(com.kwad.sdk.DownloadTask t);
    void onDownloadCompleted(com.kwad.sdk.DownloadTask t);
    void onDownloadUpdated(com.kwad.sdk.DownloadTask t, boolean totalBytesChanged);
}
