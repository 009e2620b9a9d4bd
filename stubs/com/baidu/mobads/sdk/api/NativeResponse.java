// Stand-in for the Baidu ad SDK's self-rendered ad NativeResponse: plain texts, no image or video; registering
// a view fires exposed once it is on screen, a click on a click view fires clicked. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeResponse extends StandInAd {
    NativeResponse(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getVideoUrl() {
        return null;
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    public View renderShakeView(int width, int height, AdShakeViewListener listener) {
        return placeholder(context);
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick();
                }
            });
        }
        onShown(container, new Runnable() {
            @Override
            public void run() {
                listener.onADExposed();
            }
        });
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }
}
