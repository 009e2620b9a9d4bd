// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.endcard;

public class EndCardLoader {
    public boolean isAvailable() { return false; }
    public long getLoadTime() { return 0; }
}
