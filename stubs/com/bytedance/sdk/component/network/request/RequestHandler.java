// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.RequestHandler: only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class RequestHandler {
    public RequestHandler() { }
}
