// Stand-in for the GDT ad SDK's NativeExpressADView: a frame; render() puts a placeholder in it and answers
// rendered, exposure fires once it is on screen. Not the real SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.StandInAD;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final ADSize size;
    private final StandInAD ad;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
        this.ad = new StandInAD(context, posId) {
        };
        StandInAD.onShown(this, new Runnable() {
            @Override
            public void run() {
                NativeExpressADView.this.listener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void render() {
        StandInAD.MAIN.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                int width = size.getWidth() > 0 ? (int) (size.getWidth() * getResources().getDisplayMetrics().density)
                        : LayoutParams.MATCH_PARENT;
                addView(StandInAD.placeholder(getContext()), new LayoutParams(width, LayoutParams.WRAP_CONTENT));
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public AdData getBoundData() {
        return new AdData();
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

    /** What the ad shows: a picture with text, no video. */
    public static class AdData {
        public int getAdPatternType() {
            return AdPatternType.NATIVE_2IMAGE_2TEXT;
        }
    }
}
