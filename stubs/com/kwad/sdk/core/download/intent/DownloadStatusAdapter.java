// Stand-in for the ad SDK's download status listener: a callback for each state of an app download, each doing nothing unless overridden.
package com.kwad.sdk.core.download.intent;

public class DownloadStatusAdapter {
    public void onIdle() {}
    public void onDownloadStarted() {}
    public void onProgressUpdate(int progress) {}
    public void onPaused(int progress) {}
    public void onDownloadFailed() {}
    public void onDownloadFinished() {}
    public void onInstalled() {}
}
