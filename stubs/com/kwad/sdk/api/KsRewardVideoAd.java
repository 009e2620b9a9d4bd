// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd: showing it fires shown, then closed; no reward is given,
// as no video plays. Not the real SDK.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends StandInKsAd {
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onVideoPlayStart();
                target.onPageDismiss();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();
        void onExtraRewardVerify(Object p0);
    }
}
