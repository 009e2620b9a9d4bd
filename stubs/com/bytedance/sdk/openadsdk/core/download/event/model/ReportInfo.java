// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.event.model.ReportInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.event.model;

public class ReportInfo {
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adModel;
    public java.lang.String tag;
    public ReportInfo() { }
    public static <T> T parse(org.json.JSONObject a0) { return null; }
    public void setSlot(java.lang.Object a0) { }
    public void setPlacement(java.lang.Object a0) { }
}
