// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdData: the ad data the win/loss tracking
// reads; the ad model AdInfo2 is the one that implements it. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public abstract class AdData {
    public abstract java.util.Map<java.lang.String, java.lang.Object> getExtraParams();
    public abstract java.lang.String getCacheKey();
}
