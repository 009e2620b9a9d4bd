// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class HttpClient {
    public HttpClient() { }
    public com.bytedance.sdk.component.net.http.HttpClient newCall(java.lang.Object a0) { return this; }
    public com.bytedance.sdk.component.net.http.Response execute() { return null; }
    public static class Builder {
        public Builder() { }
    }
}
