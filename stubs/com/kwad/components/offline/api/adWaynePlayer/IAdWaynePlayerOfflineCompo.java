// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.adWaynePlayer;

public class IAdWaynePlayerOfflineCompo {
    public void init(android.content.Context p0, com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig p1, com.kwad.components.offline.api.InitCallBack p2) {}
}
