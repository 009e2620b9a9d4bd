// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.source.loader.SplashAdFetcher:
// the splash cache loader under the name SplashAdController uses; it is the tree's remote.loader.SplashAdLoader, whose
// loadSplashAd is its fetchAd.
package com.bytedance.sdk.openadsdk.core.component.splash.source.loader;

import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2;
import com.bytedance.sdk.openadsdk.core.component.splash.remote.loader.SplashAdLoader;

public class SplashAdFetcher extends SplashAdLoader {
    public SplashAdFetcher(com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader preloader) {
        super(preloader);
    }
    public void fetchAd(SplashRequest request, Callback2<LoadedSplashAd, SplashLoadCallback> callback) {
        loadSplashAd(request, callback);
    }
}
