// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashLoadRequest {
    public SplashLoadRequest() { }
    public boolean isPreload() { return false; }
    public <T> T getAdSlot() { return null; }
    public android.content.Context getContext() { return null; }
    public <T> T getCodeId() { return null; }
    public <T> T getLoadedAd() { return null; }
    public <T> T getAdHolder() { return null; }
    public <T> T getLoadParams() { return null; }
}
