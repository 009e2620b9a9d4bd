// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdHolder {
    public SplashAdHolder() { }
    public int getCountdownTime() { return 0; }
    public <T> T getAdResponse() { return null; }
}
