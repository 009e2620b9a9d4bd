// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.adWaynePlayer;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    com.kwad.components.offline.api.core.soloader.ISoLoader soLoader();
    com.kwad.components.offline.api.core.api.IOfflineCompoWrapper wrapper();
}
