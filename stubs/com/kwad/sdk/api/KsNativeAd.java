// Stand-in for the Kuaishou ad SDK's self-rendered KsNativeAd: plain texts, no image; registering a view fires
// shown once it is on screen, a click on a click view fires clicked. Not the real SDK.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KsNativeAd extends StandInKsAd {
    public String getAdDescription() {
        return "";
    }

    public String getAppName() {
        return "Ad";
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAppIconUrl() {
        return "";
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View view : clickViews.keySet()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, KsNativeAd.this);
                }
            });
        }
        onShown(container, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(KsNativeAd.this);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
