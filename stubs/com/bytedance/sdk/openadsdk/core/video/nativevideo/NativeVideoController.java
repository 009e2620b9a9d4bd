// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController extends com.bykv.vk.openvk.component.video.api.controller.RenderSurface
        implements com.bykv.vk.openvk.component.video.api.state.RenderState {
    public NativeVideoController() { }
    public void release() { }
    public void pause() { }
    public void setMute(boolean a0) { }
    public boolean isViewAttached() { return false; }
    public com.bykv.vk.openvk.component.video.api.renderview.RenderView getRenderView() { return null; }
    public void setAudioEnabled(boolean a0) { }
}
