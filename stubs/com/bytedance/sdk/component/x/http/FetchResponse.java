// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.http.FetchResponse: what the image fetcher answers,
// the image engine's Response; only the members its callers use.
package com.bytedance.sdk.component.x.http;

public class FetchResponse<P0> extends com.bytedance.sdk.component.image.Response {
    public FetchResponse(int code, P0 body, java.lang.String message, java.util.Map<java.lang.String, java.lang.String> headers) {
        super(code, body, message, headers);
    }
}
