package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;

/** Hears a full-screen video load of the Kuaishou plugin: the video waits in the agent until the request opens it. */
public class Analytics implements KsLoadManager.FullScreenVideoAdListener {
    private final KsFullScreenVideoAgent agent;
    private final AdSlot2 adSlot;

    public Analytics(KsFullScreenVideoAgent agent, AdSlot2 adSlot) {
        this.agent = agent;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, String message) {
        adSlot.reportLoadError(String.valueOf(code), message);
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adSlot.reportLoadError("", "no full-screen video");
            return;
        }
        final KsFullScreenVideoAd ad = ads.get(0);
        agent.adMap.put(adSlot.getSlotKey(), ad);
        agent.shownFlags.put(adSlot.getSlotKey(), false);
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
