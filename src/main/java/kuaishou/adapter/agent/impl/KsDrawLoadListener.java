package kuaishou.adapter.agent.impl;

import com.garlaTix.O.ad.NativeAdData;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import java.util.List;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;

/** Hears a draw-ad load of the Kuaishou plugin: the draw view is the native ad's media view. */
public class KsDrawLoadListener implements KsLoadManager.DrawAdListener {
    private final AdSlot2 adSlot;

    public KsDrawLoadListener(AdSlot2 adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, String message) {
        adSlot.reportLoadError(String.valueOf(code), message);
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adSlot.reportLoadError("", "no draw ad");
            return;
        }
        final KsDrawAd ad = ads.get(0);
        ad.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                adSlot.notifyClicked();
            }

            @Override
            public void onAdShow() {
                KsGroupAgent.tjShowEvent(adSlot);
                adSlot.notifyShown();
            }
        });
        NativeAdData nativeAdData = new NativeAdData(AdManager2.getContext().getApplication(), adSlot);
        nativeAdData.setData(ad);
        nativeAdData.setMediaView(ad.getDrawView(AdManager2.getContext().getApplication()));
        CacheEntry.deliver(adSlot, nativeAdData, ad.getECPM(), new Runnable() {
            @Override
            public void run() {
                AdExposureFailedReason reason = new AdExposureFailedReason();
                reason.winEcpm = AdConfigLoader.jitterUp(ad.getECPM());
                ad.reportAdExposureFailed(2, reason);
            }
        });
    }
}
