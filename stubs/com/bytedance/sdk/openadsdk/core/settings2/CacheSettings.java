// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.CacheSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class CacheSettings {
    public CacheSettings() { }
    public static <T> T parse(org.json.JSONObject a0) { return null; }
}
