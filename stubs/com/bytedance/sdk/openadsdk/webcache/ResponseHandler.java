// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.ResponseHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.webcache;

public class ResponseHandler {
    public ResponseHandler() { }
    public void onResult(java.util.Map<java.lang.String, java.lang.Object> a0) { }
}
