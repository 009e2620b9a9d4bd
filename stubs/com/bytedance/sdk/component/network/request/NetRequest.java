// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.NetRequest: only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class NetRequest {
    public java.lang.Object bytes;
    public java.lang.Object content;
    public com.bytedance.sdk.component.network.request.NetRequest contentType;
    public <T> T url() { return null; }
    public com.bytedance.sdk.component.network.request.NetRequest tag() { return this; }
    public com.bytedance.sdk.component.network.request.NetRequestBody body() { return null; }
    public <T> T method() { return null; }
    public com.bytedance.sdk.component.network.request.NetRequest.CacheConfig cacheConfig() { return null; }
    public java.util.Map<java.lang.String, java.util.List<java.lang.String>> headers() { return null; }
    public <T> T value() { return null; }
    public <T> T partName() { return null; }
    public <T> T fileName() { return null; }
    public boolean size() { return false; }
    public java.util.List<java.util.Map.Entry<java.lang.String, java.util.List<java.lang.String>>> entrySet() { return new java.util.ArrayList<>(); }
    public static class CacheConfig {
        public boolean disableCache;
    }
}
