package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsInterstitialAd;

import ad.manager.AdSlot2;

/** Hears a shown Kuaishou interstitial: shown, clicked, an error and its closing reach the request. */
public class AsyncResult implements KsInterstitialAd.AdInteractionListener {
    private final AdSlot2 adSlot;

    public AsyncResult(AdSlot2 adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void onAdClicked() {
        adSlot.notifyClicked();
    }

    @Override
    public void onAdShow() {
        adSlot.notifyShown();
    }

    @Override
    public void onAdClosed() {
        adSlot.notifyDismiss();
    }

    @Override
    public void onPageDismiss() {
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
    }

    @Override
    public void onSkippedAd() {
    }
}
