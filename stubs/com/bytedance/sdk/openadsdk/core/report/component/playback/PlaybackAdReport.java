// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.component.playback.PlaybackAdReport: the
// playback report component of a click session; it holds the video listener the page hands it. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.component.playback;

import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;

public class PlaybackAdReport {
    private VideoController videoController;

    public PlaybackAdReport() { }
    public void setVideoController(VideoController controller) { this.videoController = controller; }
    // The reward seconds left that the page hands it, and whether the reward is given.
    public int remainingSeconds;
    private final State state = new State();
    public void updateProgress(int seconds) { remainingSeconds = seconds; }
    public State getState() { return state; }

    /** The session's reward state. */
    public static class State {
        public boolean rewarded;
        public boolean isRewarded() { return rewarded; }
    }
}
