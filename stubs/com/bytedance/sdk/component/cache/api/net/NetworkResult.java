// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.net.NetworkResult: the answer to one
// HttpSession request. Only the members its callers use.
package com.bytedance.sdk.component.cache.api.net;

public class NetworkResult {
    private final int statusCode;
    private final String body;

    public NetworkResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public boolean isSuccess() { return statusCode >= 200 && statusCode < 300; }
    public int getStatusCode() { return statusCode; }
    public String getBody() { return body; }
    public void release() { }
}
