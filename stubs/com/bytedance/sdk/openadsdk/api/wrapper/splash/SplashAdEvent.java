// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.wrapper.splash.SplashAdEvent: the splash ad that
// a bridge event names, as the app's splash listeners take it (a CSJSplashAd over the bridge's ad object).
package com.bytedance.sdk.openadsdk.api.wrapper.splash;

public class SplashAdEvent extends com.bytedance.sdk.openadsdk.CSJSplashAd {
    private final Object bridgeAd;
    public SplashAdEvent(Object bridgeAd) {
        super(com.bytedance.sdk.openadsdk.core.AppContextHolder.getContext(), bridgeAd);
        this.bridgeAd = bridgeAd;
    }
    public Object getBridgeAd() { return bridgeAd; }
}
