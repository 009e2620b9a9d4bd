package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsRewardVideoAd;

import ad.manager.AdSlot2;

/** Hears a shown Kuaishou reward video: its start, click, reward, an error and its closing reach the request. */
public class AdHolder implements KsRewardVideoAd.RewardAdInteractionListener {
    private final KsRewardVideoAgent agent;
    private final AdSlot2 adSlot;

    public AdHolder(KsRewardVideoAgent agent, AdSlot2 adSlot) {
        this.agent = agent;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdClicked() {
        adSlot.notifyClicked();
    }

    @Override
    public void onPageDismiss() {
        if (agent.shown) {
            adSlot.notifyDismiss();
        }
        agent.shown = false;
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
    public void onVideoSkipToEnd(long playDuration) {
    }

    @Override
    public void onVideoPlayStart() {
        agent.shown = true;
        adSlot.notifyShown();
    }

    @Override
    public void onRewardVerify() {
        adSlot.notifyReward();
    }

    @Override
    public void onExtraRewardVerify(Object extra) {
    }
}
