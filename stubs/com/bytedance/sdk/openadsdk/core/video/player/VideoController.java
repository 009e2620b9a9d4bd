// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.player.VideoController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoController {
    public VideoController() { }
    public boolean isPrepared() { return false; }
    public long getPosition() { return 0; }
    public boolean isMuted() { return false; }
}
