// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.view.precache;

public class PreCacheLoader {
    public static void preCache(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p1, com.kwad.components.ad.view.precache.PreCacheCallback p2) {}
}
