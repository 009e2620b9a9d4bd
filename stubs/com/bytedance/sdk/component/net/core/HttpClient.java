// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.HttpClient: a synchronous HTTP client
// handed on to OkHttp; only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class HttpClient {
    protected final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public Call newCall(Request request) {
        return new Call(client.newCall(request.toOkHttp()));
    }

    public static class Call {
        private final okhttp3.Call call;
        Call(okhttp3.Call call) { this.call = call; }
        public Response execute() throws java.io.IOException { return new Response(call.execute()); }
    }
}
