// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.net.request.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.net.request;

public class RequestTask {
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult execute() throws java.lang.Exception { return null; }
}
