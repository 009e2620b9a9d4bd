// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadController {
    public DownloadController() { }
    public static com.bytedance.sdk.openadsdk.core.download.status.DownloadTracker createTracker(android.content.Context a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, String a2, boolean a3) { return new com.bytedance.sdk.openadsdk.core.download.status.DownloadTracker(); }
}
