// Stand-in for the ad SDK's video player contract: no video engine is rebuilt here.
package com.kwad.sdk.core.video.player;

public interface VideoPlayer {
    int getMediaPlayerType();
}
