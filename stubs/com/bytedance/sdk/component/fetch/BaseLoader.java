// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.BaseLoader: only the members its callers use.
package com.bytedance.sdk.component.fetch;

public class BaseLoader {
    public com.bytedance.sdk.component.http.core.HttpClient client;
    public boolean returnStringBody;
    public java.lang.String url;
    public BaseLoader() { }
    public boolean fromCache;
    public void setFromCache(boolean a0) { fromCache = a0; }
    public void setUrl(java.lang.String a0) { url = a0; }
    public void enqueue(com.bytedance.sdk.component.network.callback.ResponseCallback a0) { }
    public BaseLoader(com.bytedance.sdk.component.net.http.HttpClient a0) { }
    public BaseLoader(com.bytedance.sdk.component.http.core.HttpClient a0) { client = a0; }
    private java.lang.Object tag;
    public void setTag(java.lang.Object a0) { tag = a0; }
    @SuppressWarnings("unchecked")
    public <T> T getTag() { return (T) tag; }
    public com.bytedance.sdk.component.client.HttpResponse execute() { return null; }
    public void setHeader(java.lang.String a0, java.lang.String a1) { }
    public void addHeader(java.lang.String a0, java.lang.String a1) { }
    public void setHeaders(java.util.Map<java.lang.String, java.lang.String> headers) {
        for (java.util.Map.Entry<java.lang.String, java.lang.String> e : headers.entrySet()) setHeader(e.getKey(), e.getValue());
    }
    public com.bytedance.sdk.component.fetch.BaseLoader newCall(com.bytedance.sdk.component.http.core.Request a0) { return this; }
    public void applyHeaders(com.bytedance.sdk.component.http.core.Request.Builder a0) { }
    public void enqueue(com.bytedance.sdk.component.http.core.Callback a0) { }
    public void applyHeaders(com.bytedance.sdk.component.net.http.Request.Builder a0) { }
    public void enqueue(com.bytedance.sdk.component.fetch.callback.ResponseCallback a0) { }
    public void enqueue(com.bytedance.sdk.component.net.callback.ResponseCallback a0) { }
    public void enqueue(com.bytedance.sdk.component.client.callback.ResponseCallback a0) { }
    public void enqueue(com.bytedance.sdk.component.net.http.Callback a0) { }
    // The SDK's own HTTP stack is not here: a request made from a net.http.Request has no call behind it (callers fall to their failure path).
    public static com.bytedance.sdk.component.fetch.UrlRequest create(com.bytedance.sdk.component.net.http.Request a0) { return null; }
}
