// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Request: an OkHttp request and its
// builder; only the members its callers use.
package com.bytedance.sdk.component.network.http;

public class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) { this.request = request; }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder tag(Object tag) { builder.tag(tag); return this; }
        public Builder url(String url) { builder.url(url); return this; }
        public Builder header(String name, String value) { builder.header(name, value); return this; }
        public Builder get() { builder.get(); return this; }
        public Request build() { return new Request(builder.build()); }
    }
}
