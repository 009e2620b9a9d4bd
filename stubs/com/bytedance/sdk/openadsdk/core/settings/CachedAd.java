// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.CachedAd: a parsed ad response kept for a
// later show (its ads, in order); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class CachedAd {
    private final java.util.List<AdInfo2> ads = new java.util.ArrayList<>();
    public CachedAd() { }
    public void addAd(AdInfo2 ad) { if (ad != null) ads.add(ad); }
    public java.util.List<AdInfo2> getAds() { return ads; }
    public java.util.List<AdInfo2> getAdInfos() { return ads; }
    public java.util.List<AdInfo2> getAdInfoList() { return ads; }
    // The response's ads, none when it holds no ad.
    public java.util.List<AdInfo2> getAdData() { return ads.isEmpty() ? null : ads; }
    public boolean isValid() { return !ads.isEmpty(); }
}
