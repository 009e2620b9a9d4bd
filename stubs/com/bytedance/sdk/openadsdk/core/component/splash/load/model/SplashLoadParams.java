// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashLoadParams {
    public SplashLoadParams() { }
    public <T> T getAdSlot() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams getAdInfo() { return this; }
    public <T> T getCodeId() { return null; }
    public <T> T getRequestStartTime() { return null; }
    public <T> T getExtraInfo() { return null; }
    public com.bytedance.sdk.openadsdk.upload.AdModel getAdModel() { return null; }
    public <T> T getImageWidth() { return null; }
    public <T> T getImageHeight() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.MediaConfig getMediaConfig() { return null; }
    public boolean isPreload() { return false; }
    public <T> T getLogLabel() { return null; }
    public boolean getVideoLoadType() { return false; }
}
