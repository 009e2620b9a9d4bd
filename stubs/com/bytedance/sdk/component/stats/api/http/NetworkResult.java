// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.http.NetworkResult: only the members its callers use.
package com.bytedance.sdk.component.stats.api.http;

public class NetworkResult {
    public boolean isSuccessful() { return false; }
    public java.lang.String getBody() { return null; }
    public int getCode() { return 0; }
    public com.bytedance.sdk.component.stats.api.http.NetworkResult getHeaders() { return this; }
    public java.lang.String getMessage() { return ""; }
    public <T> T get(java.lang.String a0) { return null; }
}
