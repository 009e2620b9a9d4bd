// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.ResponseBody: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class ResponseBody {
    public ResponseBody() { }
    public <T> T string() { return null; }
    public long contentLength() { return 0; }
    public <T> T byteStream() { return null; }
}
