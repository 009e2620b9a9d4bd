// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.http.HttpRequest: only the members its callers use.
package com.bytedance.sdk.component.image.http;

public class HttpRequest {
    public HttpRequest() { }
}
