package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;

/** Hears a splash load of the Kuaishou plugin: the ad waits in the splash agent until the request opens it. */
public class ActivityHolder implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashAgent agent;
    private final AdSlot2 adSlot;

    public ActivityHolder(KsSplashAgent agent, AdSlot2 adSlot) {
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
    public void onSplashScreenAdLoad(final KsSplashScreenAd ad) {
        if (ad == null) {
            adSlot.reportLoadError("", "no splash ad");
            return;
        }
        agent.adMap.put(adSlot.getSlotKey(), ad);
        CacheEntry.deliver(adSlot, ad, ad.getECPM(), new Runnable() {
            @Override
            public void run() {
                KsSplashAgent.ecpmInfo.winEcpm = AdConfigLoader.jitterUp(ad.getECPM());
                ad.reportAdExposureFailed(2, KsSplashAgent.ecpmInfo);
                agent.adMap.remove(adSlot.getSlotKey());
            }
        });
    }
}
