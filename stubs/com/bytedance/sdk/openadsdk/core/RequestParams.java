// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.RequestParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class RequestParams {
    public RequestParams() { }
    public static void createBaseInfo(java.lang.Object a0, java.lang.Object a1) { }
    public static void fillEnvironment(org.json.JSONObject a0) { }
}
