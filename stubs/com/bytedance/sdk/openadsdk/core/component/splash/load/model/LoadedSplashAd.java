// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.LoadedSplashAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class LoadedSplashAd {
    public LoadedSplashAd() { }
    public <T> T getAdModel() { return null; }
    public <T> T getLoadSource() { return null; }
    public void setDelay(long a0) { }
    public void setDuration(long a0) { }
    public void setInterval(long a0) { }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo a0) { }
    public void setAdInfo(java.lang.Object a0) { }
    public void setRequestStartTime(java.lang.Object a0) { }
    public void setExtraInfo(java.lang.Object a0) { }
}
