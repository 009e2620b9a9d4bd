// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.listener.SplashLoadListener:
// told the result of building a splash ad object (its load record); it is the load chain's step (SplashLoadResult, same
// type parameters) that the preload handler moves on when the ad is shown. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.listener;

import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.loader.SplashLoadResult;

public abstract class SplashLoadListener<A, R> extends SplashLoadResult<A, R> {
    public SplashLoadListener() { super(null); }
    public abstract void onLoadResult(SplashLoadCallback result);
}
