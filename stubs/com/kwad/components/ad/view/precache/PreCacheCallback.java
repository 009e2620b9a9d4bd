// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.view.precache;

public class PreCacheCallback {
    public void onCacheSuccess() {}
    public void onCacheFailed() {}
}
