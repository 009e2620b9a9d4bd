// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAd {
    public SplashAd() { }
}
