// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.status.DownloadTracker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.status;

public class DownloadTracker {
    public DownloadTracker() { }
    public <T> T setProgressListener(com.bytedance.sdk.openadsdk.core.download.status.ProgressListener a0) { return null; }
}
