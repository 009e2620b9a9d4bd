// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.HttpResponse: only the members its callers use.
package com.bytedance.sdk.component.network.client;

public class HttpResponse {
    public HttpResponse() { }
    public com.bytedance.sdk.component.network.client.Headers headers() { return null; }
    public com.bytedance.sdk.component.network.client.HttpResponse body() { return this; }
    public <T> T code() { return null; }
    public byte[] bytes() { return null; }
}
