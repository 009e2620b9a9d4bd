// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.ItemVideoController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class ItemVideoController {
    public ItemVideoController() { }
    public boolean isPaused() { return false; }
    public <T> T getVideoPlayer() { return null; }
    public void pause() { }
    public void resume() { }
    public void setVisible(boolean a0) { }
    public <T> T getAdTag() { return null; }
    public void setActive(boolean a0) { }
    public boolean isStopped() { return false; }
    public void attachView(android.view.View a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardPlayableController.PlaybackCallback playbackCallback;
    public void setPlaybackCallback(com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardPlayableController.PlaybackCallback callback) { playbackCallback = callback; }
}
