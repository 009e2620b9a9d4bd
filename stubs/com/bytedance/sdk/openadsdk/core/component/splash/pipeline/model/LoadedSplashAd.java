// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.pipeline.model.LoadedSplashAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.pipeline.model;

public class LoadedSplashAd {
    public LoadedSplashAd() { }
}
