// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.renderview.RenderView: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.renderview;

public class RenderView extends com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView {
    public RenderView() { }
}
