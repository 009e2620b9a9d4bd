// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.listener.VideoController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.listener;

public class VideoController extends com.bytedance.sdk.openadsdk.core.video.player.VideoController {
    public VideoController() { }
    public void onProgress(long a0, long a1) { }
    public void onCountdownClosed() { }
    public boolean onCountdownClicked() { return false; }
    public void claimReward() { }
    public void onTrackingStopped() { }
    public void onResumeRequested() { }
    public boolean isRewardClaimed() { return false; }
    public boolean isPaused() { return false; }
    public long getProgress() { return 0; }
    public void onPlayComplete() { }
    public int getRewardState() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() { return new java.util.HashMap<>(); }
    public <T> T getDuration() { return null; }
}
