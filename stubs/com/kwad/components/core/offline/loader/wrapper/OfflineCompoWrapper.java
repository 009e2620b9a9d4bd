// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.offline.loader.wrapper;

public class OfflineCompoWrapper implements com.kwad.components.offline.api.core.api.IOfflineCompoWrapper {
    public OfflineCompoWrapper() {}
    public OfflineCompoWrapper(String p0) {}
}
