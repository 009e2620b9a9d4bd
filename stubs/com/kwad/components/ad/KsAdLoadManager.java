// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad;

/** The SDK's ad loader: the ad network is not rebuilt, so a request is taken and goes no further. */
public class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();

    public static KsAdLoadManager getInstance() { return INSTANCE; }

    public void loadAd(com.kwad.components.core.request.model.AdRequestParams params) {}

    public java.util.List<?> loadedAds = java.util.Collections.emptyList();

    public void recordLoadedAds(java.util.List<?> ads) { loadedAds = ads; }
}
