// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.player;

public class RewardPlayerController {
    private long playDuration;

    public long getPlayDuration() { return playDuration; }
    public void release() {}
    public void skipToEnd() {}
    public void resume() {}
    public void pause() {}
}
