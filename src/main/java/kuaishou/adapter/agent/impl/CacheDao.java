package kuaishou.adapter.agent.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.feed.base.AdConstants;
import com.garlaTix.O.ad.NativeAdData;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import java.util.HashMap;
import java.util.List;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;

/**
 * Hears a native load of the Kuaishou plugin: the ad's texts and images go into the native ad that a template
 * draws, and the template's views are registered with the ad, whose show and clicks reach the request.
 */
public class CacheDao implements KsLoadManager.NativeAdListener {
    private final KsNativeAgent agent;
    private final AdSlot2 adSlot;

    public CacheDao(KsNativeAgent agent, AdSlot2 adSlot) {
        this.agent = agent;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, String message) {
        adSlot.reportLoadError(String.valueOf(code), message);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adSlot.reportLoadError("", "no native ad");
            return;
        }
        final KsNativeAd ad = ads.get(0);
        agent.adMap.put(adSlot.getSlotKey(), ad);
        NativeAdData nativeAdData = new NativeAdData(AdManager2.getContext().getApplication(), adSlot);
        nativeAdData.setData(ad);
        nativeAdData.setTitle(ad.getAppName());
        nativeAdData.setDesc(ad.getAdDescription());
        nativeAdData.setButtonText(ad.getActionDescription());
        nativeAdData.setIconUrl(ad.getAppIconUrl());
        nativeAdData.addImages(ad.getImageList());
        nativeAdData.setRegisterListener(new AdConstants.RegisterListener() {
            @Override
            public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
                HashMap<View, Integer> views = new HashMap<>();
                for (View view : clickViews) {
                    views.put(view, 1);
                }
                ad.registerViewForInteraction(AdManager2.getContext().getCurrentActivity(), container, views,
                        new KsNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, KsNativeAd clicked) {
                                adSlot.notifyClicked();
                            }

                            @Override
                            public void onAdShow(KsNativeAd shown) {
                                KsGroupAgent.tjShowEvent(adSlot);
                                adSlot.notifyShown();
                            }
                        });
            }
        });
        CacheEntry.deliver(adSlot, nativeAdData, ad.getECPM(), new Runnable() {
            @Override
            public void run() {
                agent.ecpmInfo.winEcpm = AdConfigLoader.jitterUp(ad.getECPM());
                ad.reportAdExposureFailed(2, agent.ecpmInfo);
                agent.adMap.remove(adSlot.getSlotKey());
            }
        });
    }
}
