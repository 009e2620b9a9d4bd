// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tasks.base.ReportTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.tasks.base;

public class ReportTask {
    public ReportTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult build() throws java.lang.Exception { return null; }
}
