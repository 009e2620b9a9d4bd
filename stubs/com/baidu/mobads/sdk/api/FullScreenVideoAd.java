// Stand-in for the Baidu ad SDK's FullScreenVideoAd: a load answers loaded and downloaded; showing it fires
// shown, then closed. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends StandInAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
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

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdLoaded();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
