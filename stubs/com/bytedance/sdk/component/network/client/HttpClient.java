// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.HttpClient: a synchronous HTTP client
// handed on to OkHttp; only the members its callers use.
package com.bytedance.sdk.component.network.client;

// The SDK's two client classes are one client here: it is also the core client (com.bytedance.sdk.component.net.core).
public class HttpClient extends com.bytedance.sdk.component.net.core.HttpClient {

    public Call newCall(HttpRequest request) {
        return new Call(client.newCall(request.toOkHttp()));
    }

    public static class Call {
        private final okhttp3.Call call;
        Call(okhttp3.Call call) { this.call = call; }
        public HttpResponse execute() throws java.io.IOException { return new HttpResponse(call.execute()); }
    }
}
