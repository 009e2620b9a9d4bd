// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.common.model.SplashRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.common.model;

public class SplashRequest {
    public SplashRequest() { }
    public <T> T getAdModel() { return null; }
    public <T> T getSlotId() { return null; }
}
