// Stand-in for the Pangle (CSJ) ad SDK's self-rendered TTNativeAd: plain texts and a placeholder view, shown
// fires once the registered view is on screen, a click on it fires clicked. Not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends StandInAd {
    private TTAppDownloadListener downloadListener;

    TTNativeAd(Context context) {
        super(context);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "Open";
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF3060A0);
        return logo;
    }

    public TTImage getIcon() {
        return new TTImage(0, 0, "");
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(0, 0, ""));
    }

    /** 3: one large image. */
    public int getImageMode() {
        return 3;
    }

    public View getAdView() {
        return placeholder();
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, Collections.singletonList(clickView),
                Collections.<View>emptyList(), listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, TTNativeAd.this);
                }
            });
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            onShown(container, new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow(TTNativeAd.this);
                }
            });
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
