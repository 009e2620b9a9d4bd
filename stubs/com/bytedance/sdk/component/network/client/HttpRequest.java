// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.HttpRequest: a request's URL, method and
// headers, built by its Builder; only the members its callers use.
package com.bytedance.sdk.component.network.client;

public class HttpRequest {
    private final okhttp3.Request request;
    private HttpRequest(okhttp3.Request request) { this.request = request; }
    okhttp3.Request toOkHttp() { return request; }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        public Builder url(String url) { builder.url(url); return this; }
        public Builder get() { builder.get(); return this; }
        public Builder addHeader(String name, String value) { builder.addHeader(name, value); return this; }
        public HttpRequest build() { return new HttpRequest(builder.build()); }
    }
}
