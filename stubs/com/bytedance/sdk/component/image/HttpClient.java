// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.image;

public class HttpClient {
    public HttpClient() { }
    public com.bytedance.sdk.component.image.Response call(com.bytedance.sdk.component.image.http.HttpRequest a0) { return null; }
}
