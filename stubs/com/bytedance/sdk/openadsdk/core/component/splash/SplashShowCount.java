// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashShowCount: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashShowCount {
    public SplashShowCount() { }
    // The splash load report: its event path is the SDK's, not held here.
    public static void reportSplashLoad(long startElapsed, boolean fromCache, boolean success, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, long code, java.lang.String message) { }
    public static boolean canShowCached(com.bytedance.sdk.openadsdk.core.settings.CachedAd a0) { return false; }
    public static void markCachedAdUsed(com.bytedance.sdk.openadsdk.core.settings.CachedAd a0) { }
    public static int getShowCount(com.bytedance.sdk.openadsdk.core.settings.AdRequest a0) { return 0; }
}
