package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou plugin's interstitial ads, loaded and waiting to show, by request key. */
public class KsInterstitialAgent {
    public final HashMap<String, KsInterstitialAd> adMap = new HashMap<>();
    public final AdExposureFailedReason ecpmInfo = new AdExposureFailedReason();
}
