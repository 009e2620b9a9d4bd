// Stand-in for the bundled ad SDK type com.bykv.vk.openvk.component.video.api.control.RenderSurface: the player's render
// surface as the reward page hands it to the video reports, a RenderState (controller.RenderSurface is one). Only the
// members its callers use.
package com.bykv.vk.openvk.component.video.api.control;

public interface RenderSurface extends com.bykv.vk.openvk.component.video.api.state.RenderState {
}
