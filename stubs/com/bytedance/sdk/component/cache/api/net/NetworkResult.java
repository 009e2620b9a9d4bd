// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.net.NetworkResult: only the members its callers use.
package com.bytedance.sdk.component.cache.api.net;

public class NetworkResult {
    public NetworkResult() { }
    public boolean isSuccess() { return false; }
    public boolean getStatusCode() { return false; }
    public void release() { }
    public java.lang.String getBody() { return ""; }
}
