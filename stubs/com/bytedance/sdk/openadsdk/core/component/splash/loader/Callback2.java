// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

public class Callback2<P0, P1> {
    public Callback2() { }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.ad.model.LoadedSplashAd a0) { }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.ad.model.SplashLoadCallback a0) { }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadCallback a0) { }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.load.model.LoadedSplashAd a0) { }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.common.model.SplashLoadCallback a0) { }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.common.model.LoadedSplashAd a0) { }
    public <T> T requestAd(com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2 a0) { return null; }
}
