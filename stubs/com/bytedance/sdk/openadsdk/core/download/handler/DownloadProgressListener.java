// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.handler.DownloadProgressListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.handler;

public class DownloadProgressListener {
    public DownloadProgressListener() { }
    public void onProgress(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onPause(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onStart() { }
    public void onFinish(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onInstalled(long a0, java.lang.String a1, java.lang.String a2) { }
    public void onFailed(java.lang.String a0, java.lang.String a1) { }
}
