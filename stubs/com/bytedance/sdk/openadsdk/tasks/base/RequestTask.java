// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tasks.base.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.tasks.base;

public class RequestTask {
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult call() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult execute() throws java.lang.Exception { return null; }
}
