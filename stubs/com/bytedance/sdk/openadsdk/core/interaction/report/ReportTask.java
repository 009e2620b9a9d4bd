// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.report.ReportTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.report;

public interface ReportTask {
    void onComplete();
    void onResult(boolean a0);
    default void postLoad(com.bytedance.sdk.openadsdk.core.interaction.report.ReportTask a0) { }
}
