// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd: a splash
// ad taken from the preload cache (its cached response and the ad shown); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class LoadedSplashAd {
    private final com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd;
    private final boolean fromCache;
    private com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    public LoadedSplashAd() { this(null, false); }
    public LoadedSplashAd(com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd, boolean fromCache) {
        this.cachedAd = cachedAd;
        this.fromCache = fromCache;
    }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo2 getAdInfo() { return adInfo; }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo) { this.adInfo = adInfo; }
    public com.bytedance.sdk.openadsdk.core.settings.CachedAd getCachedAd() { return cachedAd; }
    public boolean isFromCache() { return fromCache; }
}
