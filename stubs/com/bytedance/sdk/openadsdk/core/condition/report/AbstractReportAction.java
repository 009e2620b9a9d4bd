// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.condition.report.AbstractReportAction: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.condition.report;

public class AbstractReportAction {
    protected com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adModel;
    protected android.content.Context context;
    protected com.bytedance.sdk.openadsdk.core.settings.AdClickInfo clickInfo;
    public AbstractReportAction() { }
    public int execute(java.util.Map<java.lang.String, java.lang.Object> a0, com.bytedance.sdk.openadsdk.core.condition.ActionHolder a1) { return 0; }
    public java.lang.String decode(byte[] a0, int a1) { return ""; }
}
