// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Request: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Request {
    public Request() { }
    public com.bytedance.sdk.component.http.core.HttpUrl url() { return null; }
    public <T> T getHost() { return null; }
    public static class Builder {
        public Builder() { }
        public void url(java.lang.Object a0) { }
        public void cacheControl(com.bytedance.sdk.component.http.core.CacheControl a0) { }
        public void tag(java.lang.Object a0) { }
        public com.bytedance.sdk.component.http.core.Request.Builder get() { return this; }
        public void httpUrl(java.lang.Object a0) { }
        public com.bytedance.sdk.component.http.core.Request build() { return null; }
    }
}
