// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.request.task.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.request.task;

public class RequestTask {
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult getResult() { return null; }
}
