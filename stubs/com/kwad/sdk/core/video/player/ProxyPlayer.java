// Stand-in for the ad SDK's caching proxy video player: kind 2, as the player factory counts it.
package com.kwad.sdk.core.video.player;

public class ProxyPlayer extends AbstractVideoPlayer {
    private final int displayId;
    private boolean enableProxyConfig;

    public ProxyPlayer(int displayId) { this.displayId = displayId; }

    public void setEnableProxyConfig(boolean enableProxyConfig) { this.enableProxyConfig = enableProxyConfig; }

    @Override
    public int getMediaPlayerType() { return 2; }
}
