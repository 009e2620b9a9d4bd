// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.model.LoadedSplashAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.model;

public class LoadedSplashAd {
    public LoadedSplashAd() { }
    public <T> T getSummary() { return null; }
    public void update(java.lang.Object a0) { }
}
