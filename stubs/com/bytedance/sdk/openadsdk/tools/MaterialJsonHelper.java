// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.MaterialJsonHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class MaterialJsonHelper {
    public MaterialJsonHelper() { }
    public static void appendMaterialInfo(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.settings.AdMaterialInfo a1) { }
}
