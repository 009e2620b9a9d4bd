// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd: its view is a placeholder that fires shown once on
// screen and dismissed three seconds later. Not the real SDK.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends StandInKsAd {
    static final long SHOW_MILLIS = 3000;

    public boolean isAdEnable() {
        return true;
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = placeholder(context);
        onShown(view, new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdShowEnd();
                    }
                }, SHOW_MILLIS);
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
