// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdInfoParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdInfoParser {
    public AdInfoParser() { }
    // A cached ad's check with the SDK's server: no server answers here.
    public static int requestStatus(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, int type) { return -1; }
    // The SDK's parser of an ad's JSON: no file here holds it.
    public static com.bytedance.sdk.openadsdk.core.settings.AdInfo2 parse(org.json.JSONObject json) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdMaterial parseMaterial(org.json.JSONObject a0) { return null; }
}
