// Stand-in for the GDT ad SDK's SplashAD: fetch answers loaded; show puts a placeholder in the container, which
// fires presented and exposed once on screen, then dismissed three seconds later. Not the real SDK.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.StandInAD;

public class SplashAD extends StandInAD {
    static final long SHOW_MILLIS = 3000;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public void fetchAdOnly() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            }
        });
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
        showAd(container);
    }

    public void showAd(ViewGroup container) {
        View view = placeholder(container.getContext());
        onShown(view, new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(SHOW_MILLIS);
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADTick(0);
                        listener.onADDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }
}
