// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.download.DownloadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.download;

public class DownloadCallback {
    public DownloadCallback() { }
}
