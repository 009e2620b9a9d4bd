// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.state.RenderState: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.state;

public class RenderState {
    public RenderState() { }
}
