// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Interceptor: only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Interceptor {
    public Interceptor() { }
    public com.bytedance.sdk.component.net.core.Response intercept(com.bytedance.sdk.component.net.core.Interceptor.Chain a0) throws java.io.IOException { return null; }
    public static class Chain {
        public Chain() { }
        public <T> T request() { return null; }
        public com.bytedance.sdk.component.net.core.Response proceed(java.lang.Object a0) { return null; }
    }
}
