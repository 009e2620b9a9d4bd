// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.common.model.LoadedSplashAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.common.model;

public class LoadedSplashAd {
    public LoadedSplashAd() { }
    public boolean getAdInfo() { return false; }
}
