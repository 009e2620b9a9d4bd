// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DownloadConfig {
    public DownloadConfig() { }
    public boolean isEnabled() { return false; }
}
