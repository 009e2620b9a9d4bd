// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.render.RenderState: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.render;

public interface RenderState {
}
