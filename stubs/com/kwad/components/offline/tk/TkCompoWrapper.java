// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.tk;

public class TkCompoWrapper {
    public void updateConfigs() {}
    public TkCompoWrapper() {}
    public TkCompoWrapper(com.kwad.components.offline.api.tk.ITkOfflineCompo p0) {}
}
