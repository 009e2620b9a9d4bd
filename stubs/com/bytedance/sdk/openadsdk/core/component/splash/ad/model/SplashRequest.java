// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.model.SplashRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.model;

public class SplashRequest {
    public SplashRequest() { }
    public <T> T getSlotKey() { return null; }
    public <T> T getParams() { return null; }
    public void update(java.lang.Object a0) { }
}
