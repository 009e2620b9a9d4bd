// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.Response: an HTTP answer of the image engine
// (the fetcher's FetchResponse is one); only the members its callers use.
package com.bytedance.sdk.component.image;

import java.util.Map;

public class Response {
    private final int code;
    private final Object body;
    private final String message;
    private final Map<String, String> headers;

    public Response(int code, Object body, String message, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
    }

    public int getCode() { return code; }
    /** The body when the answer is 200, else what failed (a throwable or the message). */
    public Object getBodyOrError() { return code == 200 ? body : message; }
    public String getMessage() { return message; }
    public Object getMeta() { return headers; }
    public Map<String, String> getHeaders() { return headers; }
}
