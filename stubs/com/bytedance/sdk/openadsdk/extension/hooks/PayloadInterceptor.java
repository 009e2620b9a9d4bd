// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.extension.hooks.PayloadInterceptor: only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.hooks;

public class PayloadInterceptor {
    public PayloadInterceptor() { }
    public void intercept(org.json.JSONObject a0) { }
}
