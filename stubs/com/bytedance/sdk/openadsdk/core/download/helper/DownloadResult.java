// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DownloadResult {
    public DownloadResult() { }
}
