// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.ResponseStats: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class ResponseStats {
    public ResponseStats() { }
    public ResponseStats(com.bytedance.sdk.component.network.core.RequestMetrics a0) { }
}
