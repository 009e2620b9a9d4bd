// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Request: a request handed on to OkHttp;
// only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Request {
    private final okhttp3.Request request;

    private Request(okhttp3.Request request) {
        this.request = request;
    }

    okhttp3.Request toOkHttp() { return request; }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        public Builder() { }
        public Builder url(String url) { builder.url(url); return this; }
        public Builder body(RequestBody body) { builder.post(body.toOkHttp()); return this; }
        public Request build() { return new Request(builder.build()); }
    }
}
