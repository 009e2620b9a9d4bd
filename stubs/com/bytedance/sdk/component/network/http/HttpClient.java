// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.HttpClient: hands calls on to OkHttp;
// only the members its callers use.
package com.bytedance.sdk.component.network.http;

import okhttp3.OkHttpClient;

public class HttpClient {
    private final OkHttpClient client = new OkHttpClient();

    public Call newCall(Request request) { return new Call(client.newCall(request.request)); }
}
