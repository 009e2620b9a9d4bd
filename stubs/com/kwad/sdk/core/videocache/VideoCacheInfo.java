// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.videocache;

public class VideoCacheInfo {
    public Object url;
    public Object length;
    public Object mime;
    public VideoCacheInfo() {}
    public VideoCacheInfo(String p0, long p1, String p2) {}
}
