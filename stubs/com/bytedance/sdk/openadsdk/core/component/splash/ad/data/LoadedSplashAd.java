// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd: a splash
// ad taken from the preload cache or the network (its response, the ad shown, the request's timings and the load records
// merged into it); the tree also imports it from splash.ad.model, splash.common.model and splash.load.model.
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class LoadedSplashAd {
    private final com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd;
    private final boolean fromCache;
    private com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    private final org.json.JSONObject extraInfo = new org.json.JSONObject();
    private long delay;
    private long duration;
    private long duration2;
    private long interval;
    private long requestStartTime;
    public LoadedSplashAd() { this(null, false); }
    public LoadedSplashAd(com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd, boolean fromCache) {
        this.cachedAd = cachedAd;
        this.fromCache = fromCache;
        if (cachedAd != null && !cachedAd.getAds().isEmpty()) adInfo = cachedAd.getAds().get(0);
    }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo2 getAdInfo() { return adInfo; }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo) { this.adInfo = adInfo; }
    public com.bytedance.sdk.openadsdk.core.settings.CachedAd getCachedAd() { return cachedAd; }
    public boolean isFromCache() { return fromCache; }
    // Where the ad came from: 1 the preload cache, 2 the network.
    public int getLoadSource() { return fromCache ? 1 : 2; }
    public void setDelay(long delay) { this.delay = delay; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setDuration2(long duration2) { this.duration2 = duration2; }
    public void setInterval(long interval) { this.interval = interval; }
    public void setRequestStartTime(long time) { this.requestStartTime = time; }
    public void setExtraInfo(org.json.JSONObject extra) { update(extra); }
    public org.json.JSONObject getExtraInfo() { return extraInfo; }
    // Merges a load record's values into this ad's extra info.
    public void update(org.json.JSONObject info) {
        mergeInto(extraInfo, info);
    }
    /** Copies each value of a load record into the given info. */
    public static void mergeInto(org.json.JSONObject to, org.json.JSONObject from) {
        if (from == null) return;
        java.util.Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }
    public String getSummary() {
        return (fromCache ? "cache" : "network") + " ad=" + (adInfo == null ? null : adInfo.getId())
                + " delay=" + delay + " duration=" + duration + "/" + duration2 + " interval=" + interval + " start=" + requestStartTime;
    }
}
