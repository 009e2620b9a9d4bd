/*
 * AdPreloader is a lazily created singleton that asks the shared ValidityChecker for feed ads and
 * turns the returned CachedAd into renderer objects for the caller's listener. Each of the three
 * public load methods builds an AdTrackInfo and passes a kind code (6, 5 or 9) with a callback
 * object to checkAndLoad. Outside code reaches the private process methods only through the public
 * static handle methods. Each process method wraps every native-video ad in a renderer and starts
 * a background video preload for eligible ads. It then calls onLoaded, or reports -4 when no
 * renderer was built and -3 when the ad list is null or empty.
 */
package com.bytedance.sdk.openadsdk.core.component.preload;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.callback.VideoLoadCallback;
import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.OOo.OO.oooO.o;
import com.bytedance.sdk.openadsdk.bridge.ad.feed.listener.DrawLoadListener;
import com.bytedance.sdk.openadsdk.bridge.ad.feed.listener.NativeLoadListener;
import com.bytedance.sdk.openadsdk.core.AdErrorMessages;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.core.listener.PreloadParams;
import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.api.model.ad.AdRenderer;
import com.bytedance.sdk.openadsdk.api.model.ad.FeedAdMarker;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;

import java.util.ArrayList;
import java.util.List;

public class AdPreloader {
    /**
     * Taken from AppContextHolder once, when the singleton is built; all three load methods send
     * their requests through this one loader.
     */
    private final ValidityChecker adLoader = AppContextHolder.getAdLoader();
    /**
     * volatile lets getInstance's double-checked locking publish a fully constructed object, so a
     * thread that skips the lock never sees a half-built instance.
     */
    private static volatile AdPreloader instance;

    private AdPreloader() {
    }

    // 供回调类访问私有处理方法
    public static void handleNativePreload(AdPreloader preloader, CachedAd ad, Context context, AdModel adModel, long startTime, NativeLoadListener nativeLoadListener, ReportTask reportTask) {
        // Forwards unchanged to the private method on the given instance; a null preloader throws
        // NullPointerException here.
        preloader.processNativePreload(ad, context, adModel, startTime, nativeLoadListener, reportTask);
    }

    /**
     * Same forwarding for the kind-5 load path.
     */
    public static void handleNativeLoad(AdPreloader preloader, CachedAd ad, Context context, AdModel adModel, long startTime, NativeLoadListener nativeLoadListener, ReportTask reportTask) {
        preloader.processNativeLoad(ad, context, adModel, startTime, nativeLoadListener, reportTask);
    }

    /**
     * Same forwarding for the kind-9 draw path, which hands FeedAdMarker results to a
     * DrawLoadListener.
     */
    public static void handleDrawLoad(AdPreloader preloader, CachedAd ad, Context context, AdModel adModel, long startTime, DrawLoadListener drawLoadListener, ReportTask reportTask) {
        preloader.processDrawLoad(ad, context, adModel, startTime, drawLoadListener, reportTask);
    }

    /**
     * The start time is taken before the asynchronous request, so the play-type event reported on
     * success covers the whole round trip. Kind 6 goes both to checkAndLoad and to every
     * NativeVideoAdRender built from the result.
     */
    public void preloadNativeList(Context context, AdModel adModel, NativeLoadListener nativeLoadListener) {
        final long startTime = System.currentTimeMillis();

        AdTrackInfo trackInfo = new AdTrackInfo();
        // Only listeners that also implement PreloadParams carry a timestamp; for any other
        // listener, updatedAt keeps AdTrackInfo's default.
        if (nativeLoadListener != null && nativeLoadListener instanceof PreloadParams) {
            trackInfo.updatedAt = ((PreloadParams) nativeLoadListener).getTimestamp();
        }

        // The callback holds this preloader, the listener, the context, the model and the start
        // time, so the result can be processed after the request returns.
        adLoader.checkAndLoad(adModel, trackInfo, 6, new NativePreloadCallback(this, nativeLoadListener, context, adModel, startTime));
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static AdPreloader getInstance() {
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }

        return instance;
    }

    /**
     * Same flow as preloadNativeList, but with kind 5 and a NativeLoadCallback.
     */
    public void loadNativeList(Context context, AdModel adModel, NativeLoadListener nativeLoadListener) {
        final long startTime = System.currentTimeMillis();

        AdTrackInfo trackInfo = new AdTrackInfo();
        if (nativeLoadListener != null && nativeLoadListener instanceof PreloadParams) {
            trackInfo.updatedAt = ((PreloadParams) nativeLoadListener).getTimestamp();
        }

        adLoader.checkAndLoad(adModel, trackInfo, 5, new NativeLoadCallback(this, nativeLoadListener, context, adModel, startTime));
    }
    /**
     * Draw variant: kind 9, a DrawLoadListener, and a DrawLoadCallback that leads to
     * processDrawLoad.
     */
    public void loadDrawList(Context context, AdModel adModel, DrawLoadListener drawLoadListener) {
        final long startTime = System.currentTimeMillis();

        AdTrackInfo trackInfo = new AdTrackInfo();
        if (drawLoadListener != null && drawLoadListener instanceof PreloadParams) {
            trackInfo.updatedAt = ((PreloadParams) drawLoadListener).getTimestamp();
        }

        adLoader.checkAndLoad(adModel, trackInfo, 9, new DrawLoadCallback(this, drawLoadListener, context, adModel, startTime));
    }

    /**
     * A non-native-video ad yields no renderer but can still get a video preload. The listener's
     * result depends only on how many renderers were built.
     */
    private void processNativePreload(CachedAd ad, Context context, AdModel adModel, long startTime, NativeLoadListener nativeLoadListener, ReportTask reportTask) {
        if (ad.getAds() != null && !ad.getAds().isEmpty()) {
            List<AdInfo2> adList = ad.getAds();
            ArrayList<AdRenderer> adRenderList = new ArrayList<>(adList.size());

            for(AdInfo2 adInfo : adList) {
                // The renderer is given kind 6, matching the kind used for the request in
                // preloadNativeList.
                if (adInfo.isNativeVideo()) {
                    NativeVideoAdRender nativeRender = new NativeVideoAdRender(context, adInfo, 6, adModel);
                    adRenderList.add(nativeRender);
                }

                // Skips the video preload for deep-link ads unless they are playable. A
                // non-playable deep-link ad can still get a renderer above.
                if ((!AdInfo2.isDeepLink(adInfo) || AdTypeChecker.isPlayable(adInfo))) {
                    String mediaUrl = VideoInfo.getVideoUrl(adInfo);
                    if (!TextUtils.isEmpty(mediaUrl)) {
                        int adTypeFrom = AdSdkUtils.getExtraInt(adInfo);
                        // Both settings must allow it: the ad's type from getExtraInt, checked as
                        // a string, and video globally. For example, type 3 is checked as "3".
                        if (AppContextHolder.getAppSettings().isAdTypeEnabled(String.valueOf(adTypeFrom)) && AppContextHolder.getAppSettings().isVideoEnabled()) {
                            // Marks the ad's video model with state 1 before the preload request
                            // is built.
                            if (VideoInfo.getOrCreateModel(adInfo) != null) {
                                VideoInfo.getOrCreateModel(adInfo).setState(1);
                            }

                            if (VideoInfo.getOrCreateModel(adInfo) != null) {
                                VideoInfo.getOrCreateModel(adInfo).setState(1);
                            }

                            // The request carries the ad and the model type, or 0 when adModel is
                            // null. The null callback makes the preload fire-and-forget, so its
                            // outcome never reaches the listener.
                            MediaController videoRequest = VideoInfo.createVideoRequestDefault(4, adInfo);
                            videoRequest.put(o.oooOOOo0(new byte[]{}, 59), adInfo);
                            videoRequest.put(o.oooOOOo0(new byte[]{}, 125), adModel != null ? adModel.getType() : 0);
                            VideoLoader.preload(videoRequest, (VideoLoadCallback) null);
                        }
                    }
                }
            }

            // With at least one renderer, the first ad in the list is reported with the elapsed
            // time since startTime. For example, three ads with none native video take the -4
            // branch.
            if (!adRenderList.isEmpty()) {
                AdEventReporter.reportPlayTypeEvent(adList.get(0), AdSdkUtils.getNameFromType(adModel.getType()), startTime);
                nativeLoadListener.onLoaded(adRenderList);
            } else {
                // The listener is told before the report task gets its code and is sent.
                nativeLoadListener.onError(-4, AdErrorMessages.getMessage(-4));
                reportTask.setCode(-4);
                ReportTask.reportEvent(reportTask);
            }
        } else {
            // Reached when the cached ad's list is null or empty. Code -3 goes to both the
            // listener and the report.
            nativeLoadListener.onError(-3, AdErrorMessages.getMessage(-3));

            reportTask.setCode(-3);
            ReportTask.reportEvent(reportTask);
        }

    }
    /**
     * Same flow as processNativePreload but with kind 5. The second state change goes to the
     * secondary video model.
     */
    private void processNativeLoad(CachedAd ad, Context context, AdModel adModel, long startTime, NativeLoadListener nativeLoadListener, ReportTask reportTask) {
        if (ad.getAds() != null && !ad.getAds().isEmpty()) {
            List<AdInfo2> adList = ad.getAds();
            ArrayList<AdRenderer> adRenderList = new ArrayList<>(adList.size());

            for(AdInfo2 adInfo : adList) {
                if (adInfo.isNativeVideo()) {
                    // Kind 5 matches the request kind used in loadNativeList.
                    NativeVideoAdRender nativeRender = new NativeVideoAdRender(context, adInfo, 5, adModel);
                    adRenderList.add(nativeRender);
                }

                if ((!AdInfo2.isDeepLink(adInfo) || AdTypeChecker.isPlayable(adInfo))) {
                    String mediaUrl = VideoInfo.getVideoUrl(adInfo);
                    if (!TextUtils.isEmpty(mediaUrl)) {
                        int adTypeFrom = AdSdkUtils.getExtraInt(adInfo);
                        if (AppContextHolder.getAppSettings().isAdTypeEnabled(String.valueOf(adTypeFrom)) && AppContextHolder.getAppSettings().isVideoEnabled()) {
                            if (VideoInfo.getOrCreateModel(adInfo) != null) {
                                VideoInfo.getOrCreateModel(adInfo).setState(1);
                            }

                            // The secondary model, when present, is also put in state 1 before the
                            // preload.
                            if (VideoInfo.getSecondaryModel(adInfo) != null) {
                                VideoInfo.getSecondaryModel(adInfo).setState(1);
                            }

                            MediaController videoRequest = VideoInfo.createVideoRequestDefault(4, adInfo);
                            videoRequest.put(o.oooOOOo0(new byte[]{}, 250), adInfo);
                            videoRequest.put(o.oooOOOo0(new byte[]{}, 207), adModel != null ? adModel.getType() : 0);
                            VideoLoader.preload(videoRequest, (VideoLoadCallback) null);
                        }
                    }
                }
            }

            if (!adRenderList.isEmpty()) {
                AdEventReporter.reportPlayTypeEvent(adList.get(0), AdSdkUtils.getNameFromType(adModel.getType()), startTime);
                nativeLoadListener.onLoaded(adRenderList);
            } else {
                nativeLoadListener.onError(-4, AdErrorMessages.getMessage(-4));
                reportTask.setCode(-4);
                ReportTask.reportEvent(reportTask);
            }
        } else {
            nativeLoadListener.onError(-3, AdErrorMessages.getMessage(-3));

            reportTask.setCode(-3);
            ReportTask.reportEvent(reportTask);
        }

    }
    /**
     * Builds DrawVideoRender objects, typed as FeedAdMarker, with kind 9. Unlike the two native
     * paths, it applies no deep-link or playable filter before the video preload.
     */
    private void processDrawLoad(CachedAd ad, Context context, AdModel adModel, long startTime, DrawLoadListener drawLoadListener, ReportTask reportTask) {
        if (ad.getAds() != null && !ad.getAds().isEmpty()) {
            List<AdInfo2> adList = ad.getAds();
            ArrayList<FeedAdMarker> adRenderList = new ArrayList<>(adList.size());

            for(AdInfo2 adInfo : adList) {
                if (adInfo.isNativeVideo()) {
                    DrawVideoRender videoRender = new DrawVideoRender(context, adInfo, 9, adModel);
                    adRenderList.add(videoRender);
                }

                // Every ad with a non-empty video URL is considered for preload, whether or not it
                // produced a renderer.
                String mediaUrl = VideoInfo.getVideoUrl(adInfo);
                if (!TextUtils.isEmpty(mediaUrl)) {
                    int adTypeFrom = AdSdkUtils.getExtraInt(adInfo);
                    if (AppContextHolder.getAppSettings().isAdTypeEnabled(String.valueOf(adTypeFrom)) && AppContextHolder.getAppSettings().isVideoEnabled()) {
                        if (VideoInfo.getOrCreateModel(adInfo) != null) {
                            VideoInfo.getOrCreateModel(adInfo).setState(1);
                        }

                        if (VideoInfo.getSecondaryModel(adInfo) != null) {
                            VideoInfo.getSecondaryModel(adInfo).setState(1);
                        }

                        MediaController videoRequest = VideoInfo.createVideoRequestDefault(4, adInfo);
                        videoRequest.put(o.oooOOOo0(new byte[]{}, 182), adInfo);
                        videoRequest.put(oooOOOo0.oooOOOo0(new byte[]{}, 170), adModel != null ? adModel.getType() : 0);
                        VideoLoader.preload(videoRequest, (VideoLoadCallback) null);
                    }
                }
            }

            // The same outcome rule as the native paths: at least one renderer means onLoaded,
            // otherwise -4.
            if (!adRenderList.isEmpty()) {
                AdEventReporter.reportPlayTypeEvent(adList.get(0), AdSdkUtils.getNameFromType(adModel.getType()), startTime);
                drawLoadListener.onLoaded(adRenderList);
            } else {
                drawLoadListener.onError(-4, AdErrorMessages.getMessage(-4));
                reportTask.setCode(-4);
                ReportTask.reportEvent(reportTask);
            }
        } else {
            drawLoadListener.onError(-3, AdErrorMessages.getMessage(-3));

            reportTask.setCode(-3);
            ReportTask.reportEvent(reportTask);
        }

    }

}
