// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.videocache.proxy;

public class VideoCacheFactory {
    public static com.kwad.sdk.core.videocache.VideoProxy createProxy(android.content.Context p0, int p1, int p2) { return null; }
    public static com.kwad.sdk.core.videocache.VideoProxy createDefaultProxy(android.content.Context p0) { return null; }
}
