// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.task.base.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.task.base;

public class RequestTask {
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult execute() throws java.lang.Exception { return null; }
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.stats.report.ReportItem createItem() { return null; }
}
