// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DownloadInfo extends ReportRequest {
    public DownloadInfo() { }
    public org.json.JSONObject getExtraJson() { return null; }
    public <T> T builder() { return null; }
}
