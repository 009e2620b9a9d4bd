// Stand-in for the Baidu ad SDK's express ad ExpressResponse: render() answers with a placeholder view, exposed
// fires once it is on screen. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse extends StandInAd {
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public View getExpressAdView() {
        if (view == null) {
            view = placeholder(context);
        }
        return view;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void render() {
        final View adView = getExpressAdView();
        final ExpressInteractionListener target = listener;
        if (target == null) {
            return;
        }
        onShown(adView, new Runnable() {
            @Override
            public void run() {
                target.onAdExposed();
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onAdRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
