// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.Response: only the members its callers use.
package com.bytedance.sdk.component.image;

public class Response {
    public Response() { }
    public Response(com.bytedance.sdk.component.image.LoadResponse a0) { }
    public int getCode() { return 0; }
    public <T> T getMeta() { return null; }
    public <T> T getBodyOrError() { return null; }
    public <T> T getMessage() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() { return new java.util.HashMap<>(); }
}
