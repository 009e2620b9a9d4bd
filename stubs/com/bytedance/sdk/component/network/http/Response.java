// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Response: an OkHttp response; only the
// members its callers use.
package com.bytedance.sdk.component.network.http;

import okhttp3.ResponseBody;

public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) { this.response = response; }

    public Headers headers() { return new Headers(response.headers()); }
    public boolean isSuccessful() { return response.isSuccessful(); }
    public int code() { return response.code(); }
    public String message() { return response.message(); }
    public long sendTime() { return response.sentRequestAtMillis(); }
    public long receiveTime() { return response.receivedResponseAtMillis(); }
    public ResponseBody body() { return response.body(); }
}
