// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.LoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class LoadCallback<P0, P1> {
    public LoadCallback() { }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult a0) { }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadCallback a0) { }
    public void onPartialSuccess(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult a0) { }
    public void preloadVideo(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams a0) { }
}
