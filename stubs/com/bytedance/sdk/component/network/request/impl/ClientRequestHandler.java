// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.impl.ClientRequestHandler: only the members its callers use.
package com.bytedance.sdk.component.network.request.impl;

public class ClientRequestHandler extends com.bytedance.sdk.component.network.request.RequestHandler {
    public ClientRequestHandler() { }
    public ClientRequestHandler(com.bytedance.sdk.component.http.core.HttpClient a0) { }
}
