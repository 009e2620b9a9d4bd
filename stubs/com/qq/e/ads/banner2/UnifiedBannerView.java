// Stand-in for the GDT ad SDK's UnifiedBannerView: a frame whose load answers received and puts a placeholder
// in it; exposure fires once it is on screen. Not the real SDK.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.StandInAD;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final UnifiedBannerADListener listener;
    private final StandInAD ad;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        this.ad = new StandInAD(activity, posId) {
        };
        StandInAD.onShown(this, new Runnable() {
            @Override
            public void run() {
                UnifiedBannerView.this.listener.onADExposure();
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandInAD.MAIN.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(StandInAD.placeholder(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADReceive();
            }
        });
    }

    public Map<String, Object> getExtraInfo() {
        return ad.getExtraInfo();
    }

    public String getApkInfoUrl() {
        return ad.getApkInfoUrl();
    }

    @Override
    public int getECPM() {
        return ad.getECPM();
    }

    @Override
    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        removeAllViews();
    }
}
