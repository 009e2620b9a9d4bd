// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.listener.SplashLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.listener;

public class SplashLoadListener<P0, P1> {
    public SplashLoadListener() { }
    public void onLoadResult(com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback a0) { }
}
