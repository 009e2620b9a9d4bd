// Stand-in for the ad SDK's video player base: a player that tells which kind it is.
package com.kwad.sdk.core.video.player;

public abstract class AbstractVideoPlayer implements VideoPlayer {
}
