// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.net.task.RequestTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.net.task;

public class RequestTask {
    public void interceptRequest(android.content.Context a0, java.lang.String a1, com.bytedance.sdk.openadsdk.webcache.RequestInfo a2, android.webkit.WebResourceResponse a3, com.bytedance.sdk.component.net.core.MediaType a4, java.util.Map<java.lang.String, java.lang.Object> a5) { }
    public void loadResource(android.content.Context a0, java.lang.String a1, com.bytedance.sdk.openadsdk.webcache.RequestInfo a2, android.webkit.WebResourceResponse a3, com.bytedance.sdk.component.net.core.MediaType a4, java.util.Map<java.lang.String, java.lang.Object> a5) { }
    public boolean handleRequest(com.bytedance.sdk.component.net.core.MediaType a0) { return false; }
    public void sendEvent(org.json.JSONObject a0, java.lang.String a1, com.bytedance.sdk.component.net.core.MediaType a2, java.lang.String a3, java.lang.String a4, java.util.Map<java.lang.String, java.lang.String> a5, java.util.Map<java.lang.String, java.lang.Object> a6) { }
    public RequestTask() { }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult execute() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult buildReport() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult buildRequest() throws java.lang.Exception { return null; }
    public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult build() throws java.lang.Exception { return null; }
}
