// Stand-in for the bundled ad SDK type com.bykv.vk.openvk.component.video.api.render.RenderState: another name of
// api.state.RenderState, the key a video play session is reported under.
package com.bykv.vk.openvk.component.video.api.render;

public interface RenderState extends com.bykv.vk.openvk.component.video.api.state.RenderState {
}
