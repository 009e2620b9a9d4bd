// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Response: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Response {
    public Response() { }
    public com.bytedance.sdk.component.net.http.Headers headers() { return null; }
    public int code() { return 0; }
    public java.lang.String message() throws java.io.IOException { return ""; }
    public java.lang.String header(java.lang.String a0) { return ""; }
    public java.lang.String headerOrDefault(java.lang.String a0, java.lang.String a1) { return ""; }
    public com.bytedance.sdk.component.net.http.ResponseBody body() { return null; }
    public boolean isSuccessful() { return false; }
    public long sentRequestAtMillis() { return 0; }
    public long receivedResponseAtMillis() { return 0; }
    public com.bytedance.sdk.component.net.http.ResponseStats stats() { return null; }
    public com.bytedance.sdk.component.net.http.Protocol protocol() { return null; }
    public void close() { }
    public <T> T source() { return null; }
    public void onResponse(com.bytedance.sdk.component.net.http.Response a0) { }
}
