// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdRequest: a loaded ad response (the
// cached response, the ad and its extras); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdRequest {
    private final CachedAd response;
    private final AdInfo2 adInfo;
    private final Object extras;
    public AdRequest() { this(null, null, null); }
    public AdRequest(CachedAd response, AdInfo2 adInfo, Object extras) {
        this.response = response;
        this.adInfo = adInfo;
        this.extras = extras;
    }
    public AdInfo2 getAdInfo() { return adInfo; }
    public AdRequest getResponse() { return this; }
    public AdRequest getExtras() { return this; }
    public AdRequest getBody() { return this; }
    public CachedAd getCachedAd() { return response; }
    public org.json.JSONObject toJsonObject() { return extras instanceof org.json.JSONObject ? (org.json.JSONObject) extras : null; }
    @Override
    public String toString() { return adInfo == null ? "" : String.valueOf(adInfo.toJson()); }
}
