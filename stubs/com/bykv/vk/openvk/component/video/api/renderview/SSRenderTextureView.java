// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.renderview;

public class SSRenderTextureView {
    public SSRenderTextureView() { }
}
