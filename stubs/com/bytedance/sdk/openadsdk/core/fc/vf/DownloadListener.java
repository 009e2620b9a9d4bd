// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.vf;

public class DownloadListener {
    public DownloadListener() { }
    public void onIdle() { }
    public void onDownloadStart() { }
    public void onDownloadActive(long a0, long a1, java.lang.String a2) { }
    public void onDownloadPaused(long a0, long a1, java.lang.String a2) { }
    public void onDownloadFailed(long a0, long a1, java.lang.String a2) { }
    public void onDownloadFinished(long a0, long a1, java.lang.String a2) { }
    public void onInstalled(long a0, long a1, java.lang.String a2) { }
}
