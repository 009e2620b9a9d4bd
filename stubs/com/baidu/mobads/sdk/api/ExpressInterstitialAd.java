// Stand-in for the Baidu ad SDK's ExpressInterstitialAd: a load answers loaded and cached; showing it fires
// exposed, then closed. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandInAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADLoaded();
                    listener.onAdCacheSuccess();
                }
            }
        });
    }

    public void show(Activity activity) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADExposed();
                    listener.onAdClose();
                }
            }
        });
    }

    public void show() {
        show(null);
    }
}
