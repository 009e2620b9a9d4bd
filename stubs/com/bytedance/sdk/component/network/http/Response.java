// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Response: only the members its callers use.
package com.bytedance.sdk.component.network.http;

public class Response {
    public com.bytedance.sdk.component.network.http.Headers headers() { return null; }
    public boolean isSuccessful() { return false; }
    public int code() { return 0; }
    public java.lang.String message() { return ""; }
    public long sendTime() { return 0; }
    public long receiveTime() { return 0; }
    public com.bytedance.sdk.component.network.http.Response body() { return this; }
    public long contentLength() { return 0; }
    public <T> T byteStream() { return null; }
}
