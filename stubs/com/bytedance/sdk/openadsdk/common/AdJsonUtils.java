// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.common.AdJsonUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.common;

public class AdJsonUtils {
    public AdJsonUtils() { }
    public static void appendAdInfo(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1) { }
}
