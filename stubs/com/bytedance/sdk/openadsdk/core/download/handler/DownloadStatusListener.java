// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.handler.DownloadStatusListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.handler;

public class DownloadStatusListener {
    public DownloadStatusListener() { }
    public void onIdle() { }
    public void onDownloadFailed(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onDownloadActive(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onDownloadFinished(long a0, java.lang.String a1, java.lang.String a2) { }
    public void onDownloadPaused(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onInstalled(java.lang.String a0, java.lang.String a1) { }
}
