// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.PreloadChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad;

public class PreloadChecker {
    public PreloadChecker() { }
    // The SDK's preload rule is in no file: a slot with an ad preloads.
    public static boolean canPreload(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, boolean reward) { return adModel != null && ad != null; }
}
