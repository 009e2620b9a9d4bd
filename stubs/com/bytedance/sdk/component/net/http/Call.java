// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Call: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public interface Call {
    boolean isCanceled();
    void cancel();
    com.bytedance.sdk.component.net.http.Response execute() throws java.io.IOException;
    void enqueue(com.bytedance.sdk.component.net.http.Callback a0);
}
