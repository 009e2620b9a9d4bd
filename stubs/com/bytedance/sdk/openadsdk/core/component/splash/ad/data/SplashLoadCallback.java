// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class SplashLoadCallback {
    public SplashLoadCallback() { }
}
