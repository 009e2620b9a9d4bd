// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.HttpResponse: only the members its callers use.
package com.bytedance.sdk.component.client;

public class HttpResponse extends com.bytedance.sdk.component.net.http.Response {
    public HttpResponse() { }
    public <T> T getBody() { return null; }
    public boolean isSuccessful() { return false; }
    public com.bytedance.sdk.component.client.HttpResponse getHeaders() { return this; }
    public byte[] getBodyBytes() { return null; }
    public <T> T getBodyString() { return null; }
    public boolean isSuccess() { return false; }
    public boolean getFile() { return false; }
    public <T> T getContentLength() { return null; }
    public <T> T getErrorMessage() { return null; }
    public boolean isValid() { return false; }
    public void setBody(byte[] a0) { }
    public void setBytes(byte[] a0) { }
    public void setFile(java.io.File a0) { }
    public void onResponse(com.bytedance.sdk.component.client.HttpResponse a0) { }
    public void setSource(java.lang.Object a0) { }
}
