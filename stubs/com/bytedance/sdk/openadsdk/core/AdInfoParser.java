// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdInfoParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdInfoParser {
    public AdInfoParser() { }
    public static com.bytedance.sdk.openadsdk.core.settings.AdMaterial parseMaterial(org.json.JSONObject a0) { return null; }
}
