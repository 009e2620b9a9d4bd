// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.HttpRequest: only the members its callers use.
package com.bytedance.sdk.component.network.client;

public class HttpRequest {
    public HttpRequest() { }
    public static class Builder {
        public Builder() { }
        public <T> T url(java.lang.Object a0) { return null; }
    }
}
