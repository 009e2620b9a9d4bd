// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAd2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAd2 {
    public SplashAd2() { }
}
