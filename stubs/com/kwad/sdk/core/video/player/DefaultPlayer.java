// Stand-in for the ad SDK's default (system) video player: kind 1, as the player factory counts it.
package com.kwad.sdk.core.video.player;

public class DefaultPlayer extends AbstractVideoPlayer {
    @Override
    public int getMediaPlayerType() { return 1; }
}
