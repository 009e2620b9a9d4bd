// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.HttpResponse: an answer of the
// HttpClient stand-in (status, headers, body); only the members its callers use.
package com.bytedance.sdk.component.network.client;

public class HttpResponse implements java.io.Closeable {
    private final okhttp3.Response response;
    HttpResponse(okhttp3.Response response) { this.response = response; }
    public Headers headers() { return new Headers(response.headers()); }
    public Body body() { return new Body(response.body()); }
    public int code() { return response.code(); }
    @Override public void close() { response.close(); }

    public static class Body {
        private final okhttp3.ResponseBody body;
        Body(okhttp3.ResponseBody body) { this.body = body; }
        public byte[] bytes() throws java.io.IOException { return body == null ? null : body.bytes(); }
    }
}
