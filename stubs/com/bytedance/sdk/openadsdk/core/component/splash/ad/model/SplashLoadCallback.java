// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.model.SplashLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.model;

public class SplashLoadCallback {
    public SplashLoadCallback() { }
    public <T> T getLoadInfo() { return null; }
    public <T> T getExtraInfo() { return null; }
}
