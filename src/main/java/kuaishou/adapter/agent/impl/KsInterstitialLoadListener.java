package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;

/** Hears an interstitial load of the Kuaishou plugin: the ad waits in the agent until the request opens it. */
public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    private final KsInterstitialAgent agent;
    private final AdSlot2 adSlot;

    public KsInterstitialLoadListener(KsInterstitialAgent agent, AdSlot2 adSlot) {
        this.agent = agent;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, String message) {
        adSlot.reportLoadError(String.valueOf(code), message);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adSlot.reportLoadError("", "no interstitial ad");
            return;
        }
        final KsInterstitialAd ad = ads.get(0);
        agent.adMap.put(adSlot.getSlotKey(), ad);
        CacheEntry.deliver(adSlot, ad, ad.getECPM(), new Runnable() {
            @Override
            public void run() {
                agent.ecpmInfo.winEcpm = AdConfigLoader.jitterUp(ad.getECPM());
                ad.reportAdExposureFailed(2, agent.ecpmInfo);
                agent.adMap.remove(adSlot.getSlotKey());
            }
        });
    }
}
