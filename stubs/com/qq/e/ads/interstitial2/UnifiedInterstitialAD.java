// Stand-in for the GDT ad SDK's UnifiedInterstitialAD: a load answers received, rendered and cached; showing it
// fires opened and exposed, then closed. Not the real SDK.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.StandInAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.AdPatternType;

public class UnifiedInterstitialAD extends StandInAD {
    private final UnifiedInterstitialADListener listener;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setRewardListener(ADRewardListener listener) {
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void loadAD() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
                listener.onRenderSuccess();
                listener.onVideoCached();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
    }
}
