// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdInfoParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdInfoParser {
    public AdInfoParser() { }
    // The SDK's parser of an ad's JSON: no file here holds it.
    public static com.bytedance.sdk.openadsdk.core.settings.AdInfo2 parse(org.json.JSONObject json) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdMaterial parseMaterial(org.json.JSONObject a0) { return null; }
}
