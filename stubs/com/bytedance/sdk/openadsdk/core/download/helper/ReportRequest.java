// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.ReportRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class ReportRequest {
    public ReportRequest() { }
    public boolean getParams() { return false; }
    public <T> T getSlot() { return null; }
    public <T> T getPlacement() { return null; }
    public org.json.JSONObject getAdTag() { return null; }
    public static <T> T newBuilder() { return null; }
}
