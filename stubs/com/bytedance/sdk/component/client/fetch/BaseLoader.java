// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.fetch.BaseLoader: only the members its callers use.
package com.bytedance.sdk.component.client.fetch;

public class BaseLoader {
    public java.lang.Object url;
    public BaseLoader(com.bytedance.sdk.component.network.http.HttpClient a0) { }
    public <T> T getTag() { return null; }
    public <T> T addHeader(java.lang.String a0, java.lang.String a1) { return null; }
    public com.bytedance.sdk.component.client.HttpResponse loadSync() { return null; }
    public void applyHeaders(com.bytedance.sdk.component.network.http.Request.Builder a0) { }
}
