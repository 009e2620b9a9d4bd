// Stand-in for the Baidu ad SDK's SplashAd: a load answers loaded and cached; show puts a placeholder in the
// container, which fires presented and exposed once on screen, then dismissed three seconds later. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandInAd {
    static final long SHOW_MILLIS = 3000;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        super(context, adPlaceId);
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        View view = placeholder(container.getContext());
        onShown(view, new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                listener.onAdExposed();
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public void loadAndShow(final ViewGroup container) {
        load();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                show(container);
            }
        });
    }
}
