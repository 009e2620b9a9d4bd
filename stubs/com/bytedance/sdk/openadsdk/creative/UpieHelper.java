// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.creative.UpieHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.creative;

public class UpieHelper {
    public UpieHelper() { }
    public static boolean isUpieAd(com.bytedance.sdk.openadsdk.core.adstate.VideoAdController a0) { return false; }
}
