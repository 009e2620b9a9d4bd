// Stand-in for the Kuaishou ad SDK's KsLoadManager: each load answers on the main thread through the listener
// handed in, with plain stand-in ads (as many as the scene asks). Not the real SDK.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    private static final Class<?>[] NONE = {};

    private static <T> List<T> make(KsScene scene, Class<T> type) {
        List<T> ads = new ArrayList<>();
        try {
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
                ads.add(type.getDeclaredConstructor(NONE).newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return ads;
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoad(make(scene, KsNativeAd.class));
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(make(scene, KsFeedAd.class));
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onDrawAdLoad(make(scene, KsDrawAd.class));
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<KsRewardVideoAd> ads = make(scene, KsRewardVideoAd.class);
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<KsFullScreenVideoAd> ads = make(scene, KsFullScreenVideoAd.class);
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        StandInKsAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<KsInterstitialAd> ads = make(scene, KsInterstitialAd.class);
                listener.onRequestResult(ads.size());
                listener.onInterstitialAdLoad(ads);
            }
        });
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }
    public static class BannerAdListener {
        public void onError(int p0, String p1) {}
        public void onBannerAdLoad(com.kwad.sdk.api.KsBannerAd p0) {}
    }
}
