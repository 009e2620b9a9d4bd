// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.http.RequestCallback: only the members its callers use.
package com.bytedance.sdk.component.stats.api.http;

public class RequestCallback {
    public RequestCallback() { }
    public void onResponse(com.bytedance.sdk.component.stats.api.http.HttpRequest a0, com.bytedance.sdk.component.stats.api.http.NetworkResult a1) { }
    public void onFailure(com.bytedance.sdk.component.stats.api.http.HttpRequest a0, java.io.IOException a1) { }
}
