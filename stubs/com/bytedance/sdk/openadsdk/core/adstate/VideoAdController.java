// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.adstate.VideoAdController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.adstate;

public class VideoAdController {
    public VideoAdController() { }
    public com.bytedance.sdk.openadsdk.core.adstate.VideoAdController getClickHandler() { return this; }
    public void setInteractionListener(com.bytedance.sdk.openadsdk.interaction.api.listener.callback.AdInteractionListener a0) { }
    public com.bytedance.sdk.openadsdk.core.adstate.VideoAdController getAdInfo() { return this; }
    public android.content.Context getContext() { return null; }
    public java.util.Map getExtraInfo() { return new java.util.HashMap<>(); }
    public int getAdSlotType() { return 0; }
    public void setVideoViewRef(java.lang.ref.WeakReference a0) { }
    public void onVideoViewCreated() { }
    public boolean hasCustomAutoPlay() { return false; }
    public boolean isAutoPlay() { return false; }
    public void setNeedCheckNetwork(boolean a0) { }
    public void setAutoPlay(boolean a0) { }
    public void setRenderCallback(com.bytedance.sdk.openadsdk.interaction.api.listener.callback.RenderCallback a0) { }
    public void onCreativeClick(android.view.View a0, int a1) { }
    public com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener getFallbackListener() { return null; }
    public int getCountdownType() { return 0; }
    public int getAdStyle() { return 0; }
    public int getVideoSwitch() { return 0; }
    public boolean getVideoSwitchMode() { return false; }
    public com.bytedance.sdk.openadsdk.feed.nativead.model.AdModel getAdModel() { return null; }
    public boolean getVideoPreloadMode() { return false; }
    public <T> T getRequestId() { return null; }
}
