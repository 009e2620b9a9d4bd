// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeConfig {
    public DislikeConfig() { }
    public static <T> T parse(java.lang.Object a0) { return null; }
    public static <T> T parseJson(org.json.JSONObject a0) { return null; }
}
