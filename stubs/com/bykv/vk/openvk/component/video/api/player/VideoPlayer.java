// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.player.VideoPlayer: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class VideoPlayer {
    public VideoPlayer() { }
}
