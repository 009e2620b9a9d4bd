// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class LoadedSplashAd {
    public LoadedSplashAd() { }
    public com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd getAdInfo() { return this; }
    public <T> T getCachedAd() { return null; }
}
