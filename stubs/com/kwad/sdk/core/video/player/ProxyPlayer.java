// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.video.player;

public class ProxyPlayer {
    public ProxyPlayer() {}
    public ProxyPlayer(int p0) {}
}
