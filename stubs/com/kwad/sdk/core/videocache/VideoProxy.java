// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.videocache;

public class VideoProxy {
    public boolean isCached(String p0) { return false; }
    public boolean download(String p0, int p1, Object p2, Object p3) { return false; }
}
