// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpClient {
    public HttpClient() { }
    public <T> T newCall(java.lang.Object a0) { return null; }
    public static class Builder {
        public Builder() { }
        public <T> T build() { return null; }
    }
}
