// Stand-in for the Pangle (CSJ) ad SDK's splash ad CSJSplashAd: its view is a placeholder; once on screen it
// fires shown, and closed (type 2, count-down over) three seconds later. Not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends StandInAd {
    static final long SHOW_MILLIS = 3000;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        super(context);
        onShown(placeholder(), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSplashAdClose(CSJSplashAd.this, 2);
                        }
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    // A splash ad that the SDK's bridge hands over (see api.wrapper.splash.SplashAdEvent): its own events come through
    // the bridge, so it schedules none.
    protected CSJSplashAd(Context context, Object bridgeAd) {
        super(context);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return placeholder();
    }

    public void showSplashView(ViewGroup container) {
        container.addView(placeholder());
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
