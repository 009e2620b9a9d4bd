// Stand-in for the Baidu ad SDK's BaiduNativeManager: feed and express loads answer with one stand-in ad each.
// Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        StandInAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeLoad(Collections.singletonList(new NativeResponse(context, adPlaceId)));
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        StandInAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
