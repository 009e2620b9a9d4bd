// Stand-in for the bundled ad SDK type com.bykv.vk.openvk.component.video.api.state.RenderState: the render side of one video
// play, the key its play session is reported under (the video reporter also names it api.view.RenderState).
package com.bykv.vk.openvk.component.video.api.state;

public interface RenderState {
}
