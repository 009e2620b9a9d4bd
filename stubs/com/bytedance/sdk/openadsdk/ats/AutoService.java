// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.AutoService: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public AutoService() { }
    public static com.bytedance.sdk.openadsdk.core.pitaya.EventReportService getService(java.lang.Class a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.pitaya.EventReportService get(java.lang.Class a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.pitaya.m_2 vf(java.lang.Class a0) { return null; }
    public static com.bytedance.sdk.component.property.AtsProvider load(java.lang.Class a0) { return null; }
}
