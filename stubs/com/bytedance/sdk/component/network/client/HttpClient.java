// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.network.client;

public class HttpClient extends com.bytedance.sdk.component.network.client.HttpResponse {
    public com.bytedance.sdk.component.network.client.HttpClient newCall(com.bytedance.sdk.component.network.client.HttpRequest a0) { return this; }
    public com.bytedance.sdk.component.network.client.HttpClient execute() { return this; }
}
