// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.http.FetchResponse: only the members its callers use.
package com.bytedance.sdk.component.x.http;

public class FetchResponse<P0> {
    public final int code;
    public final P0 body;
    public final java.lang.String message;
    public final java.util.Map<java.lang.String, java.lang.String> headers;

    public FetchResponse(int code, P0 body, java.lang.String message, java.util.Map<java.lang.String, java.lang.String> headers) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
    }
}
