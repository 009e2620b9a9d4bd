// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashShowCount: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashShowCount {
    public SplashShowCount() { }
    public static boolean canShowCached(com.bytedance.sdk.openadsdk.core.settings.CachedAd a0) { return false; }
    public static void markCachedAdUsed(com.bytedance.sdk.openadsdk.core.settings.CachedAd a0) { }
    public static int getShowCount(com.bytedance.sdk.openadsdk.core.settings.AdRequest a0) { return 0; }
}
