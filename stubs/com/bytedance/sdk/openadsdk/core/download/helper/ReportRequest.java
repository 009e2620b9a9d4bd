// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.ReportRequest: a download report
// request (slot, placement, the ad's JSON and the request's parameters), built by its own fluent setters.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class ReportRequest {
    private java.lang.String slot;
    private java.lang.String placement;
    private org.json.JSONObject adModel;
    private org.json.JSONObject params;
    public ReportRequest() { }
    public static ReportRequest newBuilder() { return new ReportRequest(); }
    public ReportRequest slot(java.lang.String a0) { slot = a0; return this; }
    public ReportRequest placement(java.lang.String a0) { placement = a0; return this; }
    public ReportRequest adModel(org.json.JSONObject a0) { adModel = a0; return this; }
    public ReportRequest params(org.json.JSONObject a0) { params = a0; return this; }
    public org.json.JSONObject getParams() { return params; }
    public java.lang.String getSlot() { return slot; }
    public java.lang.String getPlacement() { return placement; }
    public org.json.JSONObject getAdTag() { return adModel; }
}
