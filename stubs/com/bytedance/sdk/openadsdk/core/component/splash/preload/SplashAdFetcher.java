// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdFetcher: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

public class SplashAdFetcher {
    public SplashAdFetcher() { }
    public void clearCache() { }
    public <T> T fetch(com.bytedance.sdk.openadsdk.core.component.splash.common.model.SplashLoadCallback a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdFetcher.SplashCallback a2) { return null; }
    public static class SplashCallback {
        public SplashCallback() { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.common.model.LoadedSplashAd a0) { }
        public void onTimeout() { }
    }
}
