// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Response: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Response {
    public int code() { return 0; }
    public java.lang.String header(java.lang.String a0, java.lang.Object a1) { return ""; }
    public com.bytedance.sdk.component.http.core.Headers headers() { return null; }
    public com.bytedance.sdk.component.http.core.ResponseBody body() { return null; }
    public <T> T responseTime() { return null; }
    public <T> T requestTime() { return null; }
    public <T> T message() { return null; }
    public boolean isSuccessful() { return false; }
}
