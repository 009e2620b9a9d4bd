// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.CacheConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class CacheConfig {
    public CacheConfig() { }
    public static <T> T fromJson(org.json.JSONObject a0) { return null; }
}
