// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.source.loader.SplashAdFetcher: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.source.loader;

public class SplashAdFetcher {
    public SplashAdFetcher() { }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.ad.model.LoadedSplashAd a0) { }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.ad.model.SplashLoadCallback a0) { }
    public <T> T fetchAd(com.bytedance.sdk.openadsdk.core.component.splash.ad.model.SplashRequest a0, com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2 a1) { return null; }
}
