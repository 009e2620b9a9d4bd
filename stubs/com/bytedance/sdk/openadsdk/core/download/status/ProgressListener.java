// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.status.ProgressListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.status;

public class ProgressListener {
    public ProgressListener() { }
    public void onDownloading(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onPause(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onStart() { }
    public void onResume(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onFinished(long a0, java.lang.String a1, java.lang.String a2) { }
    public void onFailed(java.lang.String a0, java.lang.String a1) { }
}
