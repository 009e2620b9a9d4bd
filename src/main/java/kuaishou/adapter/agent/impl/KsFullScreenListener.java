package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import ad.manager.AdSlot2;

/** Hears a shown Kuaishou full-screen video: its start, click, an error and its closing reach the request. */
public class KsFullScreenListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final KsFullScreenVideoAgent agent;
    private final AdSlot2 adSlot;

    public KsFullScreenListener(KsFullScreenVideoAgent agent, AdSlot2 adSlot) {
        this.agent = agent;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdClicked() {
        adSlot.notifyClicked();
    }

    @Override
    public void onPageDismiss() {
        Boolean shown = agent.shownFlags.remove(adSlot.getSlotKey());
        if (shown != null && shown) {
            adSlot.notifyDismiss();
        }
        adSlot.notifyClosed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        adSlot.reportOpenError(String.valueOf(code), String.valueOf(extra));
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayStart() {
        agent.shownFlags.put(adSlot.getSlotKey(), true);
        adSlot.notifyShown();
    }

    @Override
    public void onSkippedVideo() {
    }
}
