// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.vf;

public class DownloadListener {
    public java.util.Map<java.lang.String, java.lang.Object> getParams() { return null; }
    public void release(boolean a0) { }
    public void stop() { }
    public boolean isDownloading() { return false; }
    public void start() { }
    public void cancel() { }
    public java.lang.Object allowRetry;
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> dispatcher;
    public java.lang.Object downloadInfo;
    public java.util.concurrent.atomic.AtomicBoolean pendingStart;
    public com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener tag;
    public DownloadListener() { }
    public void onIdle() { }
    public void onDownloadStart() { }
    public void onDownloadActive(long a0, long a1, java.lang.String a2) { }
    public void onDownloadPaused(long a0, long a1, java.lang.String a2) { }
    public void onDownloadFailed(long a0, long a1, java.lang.String a2) { }
    public void onDownloadFinished(long a0, long a1, java.lang.String a2) { }
    public void onInstalled(long a0, long a1, java.lang.String a2) { }
    public <T> T getDownloadId() { return null; }
    public void onStopped() { }
    public <T> T getExtraParam() { return null; }
}
