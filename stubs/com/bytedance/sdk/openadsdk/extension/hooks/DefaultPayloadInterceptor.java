// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.extension.hooks.DefaultPayloadInterceptor: only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.hooks;

public class DefaultPayloadInterceptor {
    public DefaultPayloadInterceptor() { }
    public <T> T intercept(org.json.JSONObject a0) { return null; }
}
