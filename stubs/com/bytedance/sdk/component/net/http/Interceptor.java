// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Interceptor: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Interceptor {
    public Interceptor() { }
    public com.bytedance.sdk.component.net.http.Response intercept(com.bytedance.sdk.component.net.http.Interceptor.Chain a0) throws java.io.IOException { return null; }
    public com.bytedance.sdk.component.net.http.Response intercept(com.bytedance.sdk.component.net.client.call.RealInterceptorChain a0) { return null; }
    public static class Chain {
        public Chain() { }
        public <T> T request() { return null; }
    }
}
