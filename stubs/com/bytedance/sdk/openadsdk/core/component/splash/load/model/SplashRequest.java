// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashRequest {
    public SplashRequest() { }
    public <T> T getRequestStartTime() { return null; }
    public <T> T getExtraInfo() { return null; }
    public <T> T getRequestSlot() { return null; }
    public <T> T getRequestParams() { return null; }
}
