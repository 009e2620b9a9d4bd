// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpClient {
    public HttpClient() { }
    public com.bytedance.sdk.component.http.core.Call newCall(com.bytedance.sdk.component.http.core.Request a0) { return new com.bytedance.sdk.component.http.core.Call(); }
    public static class Builder {
        public Builder() { }
        public <T> T build() { return null; }
    }
}
