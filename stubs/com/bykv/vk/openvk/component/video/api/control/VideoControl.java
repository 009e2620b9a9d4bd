// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.control.VideoControl: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.control;

public class VideoControl extends com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController {
    public VideoControl() { }
    public boolean getVideoPlayer() { return false; }
    public void pause() { }
    public void release() { }
    public void play() { }
    public long getPlayTime() { return 0; }
    public int getState() { return 0; }
    public void setMute(boolean a0) { }
    public boolean isReady() { return false; }
    public boolean isCompleted() { return false; }
    public long getSeekOffset() { return 0; }
    public boolean isLooping() { return false; }
    public boolean isPrepared() { return false; }
    public boolean isPlayable() { return false; }
    public void stop() { }
    public int getVideoMode() { return 0; }
    public void seekTo(long a0) { }
    public void replay() { }
    public void setPlayParams(java.util.Map a0) { }
    public void updateParams(java.util.Map a0) { }
    public boolean load(com.bykv.vk.openvk.component.video.api.model.MediaController a0) { return false; }
    public void setPlayerMode(int a0) { }
}
