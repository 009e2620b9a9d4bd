// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Headers: a response's OkHttp headers;
// only the members its callers use.
package com.bytedance.sdk.component.network.http;

public class Headers {
    private final okhttp3.Headers headers;

    Headers(okhttp3.Headers headers) { this.headers = headers; }

    public int size() { return headers.size(); }
    public String name(int index) { return headers.name(index); }
    public String value(int index) { return headers.value(index); }
}
