// Stand-in for the GDT ad SDK's RewardVideoAD: a load answers loaded and cached; showing it fires shown and
// exposed, then closed; no reward is given, as no video plays. Not the real SDK.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.StandInAD;

public class RewardVideoAD extends StandInAD {
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onADClose();
            }
        });
    }
}
