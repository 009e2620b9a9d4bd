// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.CachedAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class CachedAd {
    public CachedAd() { }
    public java.lang.String getAds() { return ""; }
    public boolean getAdData() { return false; }
    public boolean getAdInfos() { return false; }
    public boolean getAdInfoList() { return false; }
    public boolean isValid() { return false; }
}
