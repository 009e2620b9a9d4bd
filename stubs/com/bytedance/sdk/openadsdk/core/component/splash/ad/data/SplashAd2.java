// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashAd2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class SplashAd2 {
    public SplashAd2() { }
}
