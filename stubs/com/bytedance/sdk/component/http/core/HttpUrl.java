// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpUrl: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpUrl {
    public HttpUrl() { }
    public java.net.URL toUrl() { return null; }
    public static class Builder {
        public Builder() { }
        public void scheme(java.lang.String a0) { }
        public void host(java.lang.String a0) { }
        public void path(java.lang.String a0) { }
        public void addQueryParameter(java.lang.String a0, java.lang.String a1) { }
        public <T> T build() { return null; }
    }
}
