// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.report.ReportItem: the item a stats request
// task builds (ReportData is one).
package com.bytedance.sdk.openadsdk.core.stats.report;

public interface ReportItem extends com.bytedance.sdk.openadsdk.core.tt.report.TaskResult {
}
