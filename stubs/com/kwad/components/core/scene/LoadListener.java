// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.scene;

/** Hears the ads that a scene's load brings. */
public interface LoadListener {
    void onAdsLoaded(java.util.List<com.kwad.components.core.loader.AdItem> items);
    void onError(int code, String msg);
    void onRequestResult(int adNumber);
}
