// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.MaterialHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class MaterialHelper {
    public MaterialHelper() { }
    // The material meta a web view is handed: the ad's own JSON.
    public static org.json.JSONObject toMaterialMeta(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return ad == null ? null : ad.toJson(); }
}
