// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.control.RenderSurface: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.control;

public class RenderSurface {
    public RenderSurface() { }
}
