// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.videocache.db;

public interface VideoCacheStore {
    void putCacheInfo(String url, com.kwad.sdk.core.videocache.VideoCacheInfo videoCacheInfo);
    com.kwad.sdk.core.videocache.VideoCacheInfo getCacheInfo(String url);
}
