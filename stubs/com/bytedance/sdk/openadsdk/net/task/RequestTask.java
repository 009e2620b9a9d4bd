// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.net.task.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.net.task;

public class RequestTask {
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult execute() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult buildReport() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult buildRequest() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult build() throws java.lang.Exception { return null; }
}
