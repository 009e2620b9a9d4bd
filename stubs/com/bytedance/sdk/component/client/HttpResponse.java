// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.HttpResponse: only the members its callers use.
package com.bytedance.sdk.component.client;

public class HttpResponse extends com.bytedance.sdk.component.net.http.Response {
    public boolean success;
    public int code;
    public java.lang.String message;
    public java.util.Map<java.lang.String, java.lang.String> headerMap;
    public java.lang.String bodyText;
    public long requestTime;
    public long responseTime;
    public HttpResponse() { }
    public HttpResponse(boolean success, int code, java.lang.String message, java.util.Map<java.lang.String, java.lang.String> headerMap, java.lang.String bodyText, long requestTime, long responseTime) {
        this.success = success; this.code = code; this.message = message; this.headerMap = headerMap;
        this.bodyText = bodyText; this.requestTime = requestTime; this.responseTime = responseTime;
    }
    public java.lang.String getBody() { return bodyText; }
    public boolean isSuccessful() { return success; }
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() { return headerMap; }
    private byte[] bodyBytes;
    public byte[] getBodyBytes() { return bodyBytes; }
    public java.lang.String getBodyString() { return bodyText; }
    public boolean isSuccess() { return false; }
    public java.io.File getFile() { return file; }
    public <T> T getContentLength() { return null; }
    public <T> T getErrorMessage() { return null; }
    public boolean isValid() { return false; }
    public void setBody(byte[] a0) { }
    public void setBytes(byte[] a0) { bodyBytes = a0; }
    private java.io.File file;
    public void setFile(java.io.File a0) { file = a0; }
    public void onResponse(com.bytedance.sdk.component.client.HttpResponse a0) { }
    public void setSource(java.lang.Object a0) { }
}
