// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoPlayController {
    public com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController playFlags;
    public VideoPlayController() { }
    public int getCurrentPlayCount() { return 0; }
    public boolean isPlayableNow() { return false; }
    public void releaseBuffer() { }
    public long getMaxProgress() { return 0; }
    public void onAdShown() { }
    public void setPlaybackCallback(com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController.PlaybackCallback a0) { }
    public void addFlag(int a0) { }
    public boolean hasFlag(int a0) { return false; }
    public static class PlaybackCallback {
        public PlaybackCallback() { }
    }
}
