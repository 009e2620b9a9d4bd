// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.ResponseBody: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class ResponseBody {
    public ResponseBody() { }
    public com.bytedance.sdk.component.net.http.MediaType contentType() { return null; }
    public long contentLength() { return 0; }
    public java.io.InputStream byteStream() { return null; }
    public java.lang.String string() { return ""; }
    public byte[] bytes() { return null; }
    public void close() { }
}
