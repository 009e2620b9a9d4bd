package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;

/** Hears a reward video load of the Kuaishou plugin: the video waits in the agent until the request opens it. */
public class AdContainer implements KsLoadManager.RewardVideoAdListener {
    private final KsRewardVideoAgent agent;
    private final AdSlot2 adSlot;

    public AdContainer(KsRewardVideoAgent agent, AdSlot2 adSlot) {
        this.agent = agent;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, String message) {
        adSlot.reportLoadError(String.valueOf(code), message);
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adSlot.reportLoadError("", "no reward video");
            return;
        }
        final KsRewardVideoAd ad = ads.get(0);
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
