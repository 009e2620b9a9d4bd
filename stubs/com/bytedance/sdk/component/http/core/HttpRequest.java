// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpRequest: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpRequest {
    public HttpRequest() { }
    public static class Builder {
        public Builder() { }
        public void url(java.lang.Object a0) { }
        public void method(java.lang.Object a0, com.bytedance.sdk.component.http.core.HttpRequestBody a1) { }
        public void method(java.lang.Object a0, com.bytedance.sdk.component.http.core.MultipartBody a1) { }
        public void cacheControl(java.lang.Object a0) { }
        public void addHeader(java.lang.String a0, java.lang.String a1) { }
        public <T> T build() { return null; }
        public void tag(java.lang.Object a0) { }
    }
}
