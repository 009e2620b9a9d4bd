// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.NetClient: only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class NetClient extends com.bytedance.sdk.component.net.http.HttpClient {
    public NetClient() { }
    public NetClient(com.bytedance.sdk.component.http.core.HttpClient.Builder a0) { }
    public com.bytedance.sdk.component.network.request.RequestHandler getRequestHandler() { return null; }
    public com.bytedance.sdk.component.network.request.NetCall newCall(com.bytedance.sdk.component.network.request.NetRequest a0) { return null; }
}
