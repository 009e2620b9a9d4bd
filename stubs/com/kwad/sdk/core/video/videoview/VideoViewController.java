// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.video.videoview;

/** The ad video's player state (the player engine is not rebuilt): idle, playing, paused, completed. */
public class VideoViewController {
    public static final int IDLE = 0, PLAYING = 1, PAUSED = 2, COMPLETED = 3;
    public int state = IDLE;

    public boolean isIdle() { return state == IDLE; }
    public boolean isPaused() { return state == PAUSED; }
    public boolean isCompleted() { return state == COMPLETED; }
    public void start() { state = PLAYING; }
    public void restart() { state = PLAYING; }
    public void pause() { if (state == PLAYING) state = PAUSED; }
    public void release() { state = IDLE; }
}
