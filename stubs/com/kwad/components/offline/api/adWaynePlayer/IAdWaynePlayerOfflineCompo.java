// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.adWaynePlayer;

public interface IAdWaynePlayerOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<Object> {
    void init(android.content.Context context, IAdWaynePlayerOfflineCompoInitConfig config, com.kwad.components.offline.api.InitCallBack callBack);
}
