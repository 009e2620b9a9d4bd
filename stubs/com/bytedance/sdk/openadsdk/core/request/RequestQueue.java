// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.request.RequestQueue: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.request;

public class RequestQueue {
    private static final RequestQueue sInstance = new RequestQueue();
    public RequestQueue() { }
    public static com.bytedance.sdk.openadsdk.core.request.RequestQueue getInstance() { return sInstance; }
    public <T> T submit(com.bytedance.sdk.openadsdk.net.task.RequestTask a0, java.lang.String a1) { return null; }
}
