// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoInfo: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoInfo {
    public VideoInfo() { }
}
