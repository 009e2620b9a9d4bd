// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashClickBarBtn {
    public SplashClickBarBtn() { }
}
