// Stand-in for the Baidu ad SDK's RewardVideoAd: a load answers loaded and downloaded; showing it fires shown,
// then closed; no reward is given, as no video plays. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends StandInAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId);
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdClose(0f);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdLoaded();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onRewardVerify(boolean success);

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
