// Stand-in for the Pangle (CSJ) ad SDK's TTNativeExpressAd (express, banner and draw ads): render() answers
// with a placeholder view, shown fires once it is on screen. Not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends StandInAd {
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoAdListener;
    private final float width;
    private final float height;

    TTNativeExpressAd(Context context, float width, float height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return placeholder();
    }

    public void render() {
        final View adView = placeholder();
        final ExpressAdInteractionListener listener = interactionListener;
        if (listener == null) {
            return;
        }
        onShown(adView, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(adView, getInteractionType());
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(adView, width, height);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
