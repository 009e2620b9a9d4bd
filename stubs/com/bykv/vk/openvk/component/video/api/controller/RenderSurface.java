// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.controller.RenderSurface: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.controller;

public class RenderSurface implements com.bykv.vk.openvk.component.video.api.control.RenderSurface {
    public RenderSurface() { }
}
