// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.preload.ResponseCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.preload;

public class ResponseCallback<P0> {
    public ResponseCallback() { }
    public void onResponse(com.bytedance.sdk.openadsdk.core.preload.CacheConfig a0, long a1, long a2) { }
}
