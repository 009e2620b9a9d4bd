// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class HttpClient {
    public java.util.List<com.bytedance.sdk.component.net.http.Interceptor> interceptors;
    public java.util.concurrent.TimeUnit connectTimeUnit;
    public long connectTimeout;
    public java.util.concurrent.TimeUnit readTimeUnit;
    public long readTimeout;
    public HttpClient() { }
    public com.bytedance.sdk.component.net.http.HttpClient newCall(java.lang.Object a0) { return this; }
    public com.bytedance.sdk.component.net.http.Response execute() { return null; }
    public static class Builder {
        public Builder() { }
    }
}
