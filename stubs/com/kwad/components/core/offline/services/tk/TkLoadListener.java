// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.offline.services.tk;

public class TkLoadListener {
    public void onLoadEvent(int p0, int p1, int p2, int p3) {}
    public void onLoadEvent(int p0, int p1, long p2, long p3) {}
}
