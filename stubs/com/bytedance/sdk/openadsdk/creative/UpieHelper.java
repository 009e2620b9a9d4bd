// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.creative.UpieHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.creative;

public class UpieHelper {
    public UpieHelper() { }
    // The SDK's animated-image (Upie) creatives need its renderer, which is not in the tree: no ad is one here.
    public static boolean isUpieAd(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return false; }
    public static Object getUpieModel(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return null; }
}
