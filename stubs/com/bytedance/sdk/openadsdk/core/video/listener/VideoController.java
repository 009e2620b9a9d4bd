// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.listener.VideoController: the progress reward
// page's video listener; as the bar's and report's controller, a reset bar closes the countdown (onBarReset =
// onCountdownClosed) and the play state is the reward state (getPlayState = getRewardState). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.listener;

public class VideoController extends com.bytedance.sdk.openadsdk.core.video.controller.VideoController {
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
    @Override
    public void onBarReset() { onCountdownClosed(); }
    @Override
    public int getPlayState() { return getRewardState(); }
}
