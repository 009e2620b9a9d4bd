// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.tk;

public class ITkOfflineCompo {
    public void init(android.content.Context p0, com.kwad.components.offline.tk.TkInitParams p1, com.kwad.components.offline.api.InitCallBack p2) {}
}
