package kuaishou.adapter.agent.impl;

import com.garlaTix.O.ad.NativeAdData;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import java.util.List;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;

/** Hears a template feed load of the Kuaishou plugin: the feed view is the native ad's media view. */
public class KsModelLoadListener implements KsLoadManager.FeedAdListener {
    private final AdSlot2 adSlot;
    private final NativeAdData nativeAdData;

    public KsModelLoadListener(AdSlot2 adSlot, NativeAdData nativeAdData) {
        this.adSlot = adSlot;
        this.nativeAdData = nativeAdData;
    }

    @Override
    public void onError(int code, String message) {
        adSlot.reportLoadError(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adSlot.reportLoadError("", "no feed ad");
            return;
        }
        final KsFeedAd ad = ads.get(0);
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                adSlot.notifyClicked();
            }

            @Override
            public void onAdShow() {
                KsGroupAgent.tjShowEvent(adSlot);
                adSlot.notifyShown();
            }

            @Override
            public void onDislikeClicked() {
                adSlot.markDisliked();
                adSlot.notifyClosed();
            }
        });
        nativeAdData.setData(ad);
        nativeAdData.setMediaView(ad.getFeedView(AdManager2.getContext().getApplication()));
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
