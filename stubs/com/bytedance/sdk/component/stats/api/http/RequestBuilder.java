// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.http.RequestBuilder: only the members its callers use.
package com.bytedance.sdk.component.stats.api.http;

public class RequestBuilder {
    public RequestBuilder() { }
    public void header(java.lang.String a0, java.lang.String a1) { }
    public void body(java.lang.String a0, byte[] a1) { }
    public <T> T enqueue(com.bytedance.sdk.component.stats.api.http.RequestCallback a0) { return null; }
    public com.bytedance.sdk.component.stats.api.http.NetworkResult execute() { return null; }
    public void url(java.lang.Object a0) { }
    public void stringBody(java.lang.String a0) { }
}
