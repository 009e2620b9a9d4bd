// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.http.HttpRequest: only the members its callers use.
package com.bytedance.sdk.component.stats.api.http;

public class HttpRequest {
    public HttpRequest() { }
}
