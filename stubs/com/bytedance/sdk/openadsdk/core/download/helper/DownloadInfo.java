// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadInfo: only the members its callers use.
// A download event's report request: its tag (slot), label (placement), extra (params) and ad JSON, set by its own fluent setters.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DownloadInfo extends ReportRequest {
    public DownloadInfo() { }
    public static DownloadInfo builder() { return new DownloadInfo(); }
    public DownloadInfo setUrl(java.lang.String a0) { slot(a0); return this; }
    public DownloadInfo setTag(java.lang.String a0) { placement(a0); return this; }
    public DownloadInfo setExtra(org.json.JSONObject a0) { params(a0); return this; }
    public DownloadInfo setSource(org.json.JSONObject a0) { adModel(a0); return this; }
    public org.json.JSONObject getExtraJson() { return getParams(); }
}
