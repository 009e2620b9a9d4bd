// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView: only the members its callers use.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

public class UpieVideoView extends com.bykv.vk.openvk.component.video.api.renderview.RenderView {
    public UpieVideoView() { }
}
