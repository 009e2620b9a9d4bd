// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tasks.async.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.tasks.async;

public class RequestTask {
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult call() throws java.lang.Exception { return null; }
}
