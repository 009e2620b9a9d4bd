// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.player;

public class AdWaynePlayerComponentsImpl {
    public AdWaynePlayerComponentsImpl() {}
    public AdWaynePlayerComponentsImpl(com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo p0) {}
}
