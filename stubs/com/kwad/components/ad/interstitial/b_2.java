// Stand-in for the Kuaishou ad SDK's own interstitial ad class (the one its loads hand out); it holds no dialog
// that the plugin could reach. Not the real SDK.
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class b_2 extends KsInterstitialAd {
}
