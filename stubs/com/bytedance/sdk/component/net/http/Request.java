// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Request: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Request {
    public java.lang.Object bytes;
    public java.lang.Object client;
    public com.bytedance.sdk.component.net.http.Request content;
    public java.lang.Object contentType;
    public Request() { }
    public <T> T method() { return null; }
    public com.bytedance.sdk.component.net.http.Request headers() { return this; }
    public com.bytedance.sdk.component.net.http.Request url() { return this; }
    public com.bytedance.sdk.component.net.http.Request body() { return this; }
    public com.bytedance.sdk.component.net.http.Request toUrl() { return this; }
    public boolean containsKey(java.lang.String a0) { return false; }
    public boolean size() { return false; }
    public java.util.List<java.util.Map.Entry<java.lang.String, java.util.List<java.lang.String>>> entrySet() { return new java.util.ArrayList<>(); }
    public <T> T mime() { return null; }
    public <T> T fileName() { return null; }
    public <T> T getBytes() { return null; }
    public static class Builder {
        public Builder() { }
        public void addHeader(java.lang.String a0, java.lang.String a1) { }
        public void url(java.lang.String a0) { }
        public <T> T build() { return null; }
        public void url(java.lang.Object a0) { }
        public void tag(java.lang.Object a0) { }
        public com.bytedance.sdk.component.net.http.Request.Builder post(com.bytedance.sdk.component.net.http.RequestBody a0) { return this; }
    }
}
