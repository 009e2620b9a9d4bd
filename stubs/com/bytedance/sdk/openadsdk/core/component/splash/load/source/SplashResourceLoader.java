// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.source.SplashResourceLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.source;

public interface SplashResourceLoader {
    void load(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams a0, com.bytedance.sdk.openadsdk.core.device.LoadCallback<com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult, com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback> a1);
}
