// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {
    public static class PreLoadItem {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
