// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.http.FetchResult: what a network fetch of
// the image loader answers (status, data or error, message, headers); only the members its callers use.
package com.bytedance.sdk.component.imageloader.http;

public class FetchResult<T> {
    public final int code;
    public final T data;
    public final Throwable error;
    public final String message;
    public final java.util.Map<String, String> headers;
    private RequestTiming timing;

    public FetchResult(int code, T data, String message, java.util.Map<String, String> headers) {
        this.code = code; this.data = data; this.error = null; this.message = message; this.headers = headers;
    }
    public FetchResult(int code, Throwable error, String message) {
        this.code = code; this.data = null; this.error = error; this.message = message; this.headers = null;
    }
    public void setTiming(RequestTiming timing) { this.timing = timing; }
    public RequestTiming getTiming() { return timing; }
}
