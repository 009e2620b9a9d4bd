// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Request: only the members its callers use.
package com.bytedance.sdk.component.network.http;

public class Request {
    public Request() { }
    public static class Builder {
        public Builder() { }
        public void tag(java.lang.Object a0) { }
        public void url(java.lang.Object a0) { }
        public com.bytedance.sdk.component.network.http.Request.Builder get() { return this; }
        public <T> T build() { return null; }
    }
}
