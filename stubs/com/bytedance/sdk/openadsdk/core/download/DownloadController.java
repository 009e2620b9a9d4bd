// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadController {
    public DownloadController() { }
}
