// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadResult: only the members its callers use.
// The DownloadConfig that DownloadHelper reads from DownloadCallback.getCallback (one thing under two names).
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DownloadResult extends DownloadConfig {
    public DownloadResult() { }
}
