// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.init;

public class ObiwanCompoAdapter {
    public Object getLog() { return null; }
    public void updateConfigs() {}
    public ObiwanCompoAdapter() {}
    public ObiwanCompoAdapter(com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo p0) {}
}
