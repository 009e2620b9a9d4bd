// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Response: an OkHttp response read whole
// (its body as text); only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Response {
    private final int code;
    private final String body;
    private final okhttp3.Headers headers;

    Response(okhttp3.Response response) throws java.io.IOException {
        code = response.code();
        headers = response.headers();
        okhttp3.ResponseBody responseBody = response.body();
        body = responseBody == null ? "" : responseBody.string();
        response.close();
    }

    public String header(String name, String defaultValue) {
        String value = headers.get(name);
        return value == null ? defaultValue : value;
    }

    public int code() { return code; }

    public String body() { return body; }
}
