// Stand-in for the Kuaishou ad SDK's draw (full-screen feed) ad KsDrawAd: its view is a placeholder that fires
// shown once on screen. Not the real SDK.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends StandInKsAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        View view = placeholder(context);
        onShown(view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }
}
