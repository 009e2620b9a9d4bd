// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.interstitial.helper;

public class InterstitialAdHelper {
    public static int getPlayableCloseSeconds(com.kwad.sdk.core.response.model.AdInfo p0) { return 0; }
}
