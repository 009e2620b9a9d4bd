// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.RequestBody: a request body (text, bytes
// or a file's bytes) with its media type; only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class RequestBody {
    public enum Type { STRING, BYTES, FILE }

    public Type type;
    public String content;
    public byte[] bytes;
    public MediaType contentType;
    private String mime;
    private String fileName;

    public static RequestBody create(MediaType contentType, String content) {
        RequestBody body = new RequestBody();
        body.type = Type.STRING;
        body.contentType = contentType;
        body.content = content;
        return body;
    }

    public static RequestBody create(MediaType contentType, byte[] bytes) {
        RequestBody body = new RequestBody();
        body.type = Type.BYTES;
        body.contentType = contentType;
        body.bytes = bytes;
        return body;
    }

    public String mime() { return mime; }
    public String fileName() { return fileName; }
}
