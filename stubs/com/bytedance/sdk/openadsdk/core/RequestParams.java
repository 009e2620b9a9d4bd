// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.RequestParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class RequestParams {
    public RequestParams() { }
    // The request's base info block: the SDK fills it from its host state, which is not here; the block stays empty.
    public static org.json.JSONObject createBaseInfo(java.lang.Object a0, java.lang.Object a1) { return new org.json.JSONObject(); }
    public static void fillEnvironment(org.json.JSONObject a0) { }
}
