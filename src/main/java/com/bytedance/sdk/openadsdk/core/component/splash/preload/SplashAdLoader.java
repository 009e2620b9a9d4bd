/*
 * SplashAdLoader is the abstract base for splash preloading: create picks a subclass from a bit in
 * the AppConfigStore value, and subclasses supply the actual loading and showing. One route,
 * loadSplashAd, reuses an already loaded splash ad. The other, preload then requestAd, fetches a
 * fresh ad through checkAndLoad with kind 4. Both routes call the subclass's loadInternal and then
 * loadFromAdList, which loads the first image parameter asynchronously and reports timing. Two
 * shared flags gate the work. mAdLoading, set by loadSplashAd, makes later calls return early, and
 * isRequesting allows one network request at a time.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.os.SystemClock;
import android.text.TextUtils;

import com.OOo.OO.oooO.o;
import com.bytedance.sdk.component.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashShowCount;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.loader.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashAd2;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.AssetLoader;
import com.bytedance.sdk.openadsdk.core.image.AdManager;
import com.bytedance.sdk.openadsdk.core.image.loader.AdResponse;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.settings.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;
import com.bytedance.sdk.openadsdk.core.settings.SplashDisplayHandler;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.bytedance.sdk.openadsdk.upload.ImageRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 开屏预加载处理类
 */
public abstract class SplashAdLoader {

    //广告加载开始时间
    public long mAdLoadStartTime = 0L;
    //广告加载开始时间 elapsedRealtime
    public long mAdLoadStartTimeElapsed = 0L;

    /**
     * Set true by loadSplashAd. While it is true, loadSplashAd, requestAd and requestAd's success
     * callback return early. Nothing in this class sets it back to false.
     */
    public AtomicBoolean mAdLoading = new AtomicBoolean(false);

    /**
     * 开屏广告方法
     */
    public void loadSplashAd(LoadedSplashAd ad, AdModel adModel, boolean isResetSplashRender, int replayType) {

        //重播效果拦截
        if (!isSplashReplayShowEnable(replayType)) {
            // Replay types whose bit is off in the config stop here before any state changes.
            return;
        }

        //不符合预加载的广告类型不往下走
        if (!AdCache.isCacheable(ad.getAdInfo())) {
            // Ads that AdCache rejects are dropped before the loading flag is set, so a rejected
            // ad never blocks later loads.
            return;
        }

        if (mAdLoading.get()) {
            return;
        }
        mAdLoading.set(true);

        LogInitializer.logError(oooOOOo0.oooOOOo0(new byte[]{}, 200), o.oooOOOo0(new byte[]{}, 210));

        // The already loaded ad goes to the subclass as a primary load, with isBackup false.
        loadInternal(new AdRequest(ad.getCachedAd(), ad.getAdInfo(), null), adModel, false);

        // The image assets are fetched only when the caller asks for the splash render to be
        // reset.
        if (isResetSplashRender) {
            loadFromAdList(ad.getCachedAd(), ad.getAdInfo(), adModel);
        }

        LogInitializer.logError(o.oooOOOo0(new byte[]{}, 207), o.oooOOOo0(new byte[]{}, 190));

    }

    /*
     * 按重播类型检查配置开关
     * */
    public static boolean isSplashReplayShowEnable(int replayType) {
        // The AppConfigStore value is read as a bit mask. For example, 34 (32 | 2) enables replay
        // type 2 and types 1 and 3, while 16 enables none of them.
        int preLoadType = AppConfigStore.getInstance().getConnectTimeout();

        if (replayType == 2) {
            return (preLoadType & 2) == 2;
        } else if (replayType == 3 || replayType == 1) {
            return (preLoadType & 32) == 32;
        } else {
            // Any other replay type, including 0, is never allowed.
            return false;
        }
    }

    /**
     * Subclass hook. loadSplashAd and requestAd's success path both call it with isBackup false,
     * just before loadFromAdList.
     */
    public abstract void loadInternal(AdRequest adRequest, AdModel adModel, boolean isBackup);

    public interface SplashCallback {
        void onSuccess(LoadedSplashAd ad);

        void onTimeout();
    }


    /**
     * Returns a new object on each call. For example, a config value of 18 has bit 16 set and
     * gives SplashPreloadManager2, while 2 gives SplashPreloader.
     */
    public static SplashAdLoader create() {
        int preLoadType = AppConfigStore.getInstance().getConnectTimeout();
        if ((preLoadType & 16) == 16) {
            return new SplashPreloadManager2();
        } else {
            return new SplashPreloader();
        }
    }

    public abstract void onRelease();

    /**
     * A request is sent only when the slot's type name is marked blocked in the app settings and
     * the request has an empty URL. In every other case, preload does nothing.
     */
    public void preload(AdModel request, AdTrackInfo trackInfo) {
        String splashSlotName = AdSdkUtils.getTypeName(request);
        if (AppContextHolder.getAppSettings().isSplashBlocked(splashSlotName) && request != null && TextUtils.isEmpty(request.getUrl())) {

            LogInitializer.logError(o.oooOOOo0(new byte[]{}, 228), oooOOOo0.oooOOOo0(new byte[]{}, 183));

            // createdAt and resultCode are written to a new or copied object rather than to the
            // caller's trackInfo.
            if (trackInfo == null) {
                trackInfo = new AdTrackInfo();
            } else {
                trackInfo = trackInfo.copy();
            }
            trackInfo.createdAt = System.currentTimeMillis();
            trackInfo.resultCode = AdSdkManager.getInstance().getResultCode();

            requestAd(request, trackInfo);
        }
    }

    /**
     * 请求开屏广告，成功后加载素材
     *
     * @param adModel
     * @param trackInfo
     */
    public void requestAd(AdModel adModel, AdTrackInfo trackInfo) {

        // A splash load already in progress blocks a new network request.
        if (mAdLoading.get()) {
            LogInitializer.logError(oooOOOo0.oooOOOo0(new byte[]{}, 150), oooOOOo0.oooOOOo0(new byte[]{}, 192));
            return;
        }

        // getAndSet checks and claims the flag in one atomic step, so only the first of several
        // concurrent callers goes on.
        if (isRequesting.getAndSet(true)) {

            LogInitializer.logError(oooOOOo0.oooOOOo0(new byte[]{}, 238), o.oooOOOo0(new byte[]{}, 140));
            return;

        }

        // When retry is enabled for the slot, the track info is set to allow 2 attempts.
        if (AppContextHolder.getAppSettings().isSplashRetryEnabled(adModel.getSlotId()) && trackInfo != null) {
            trackInfo.attempts = 2;
        }

        AppContextHolder.getAdLoader().checkAndLoad(adModel, trackInfo, 4, new ValidityChecker.ValidityCallback() {
            @Override
            public void onError(int code, String message, ReportTask reportTask) {
                // The flag is cleared before reporting, so a new request may start as soon as this
                // one fails.
                isRequesting.set(false);
                reportTask.setCode(code);
                ReportTask.reportEvent(reportTask);
            }

            @Override
            public void onSuccess(CachedAd ad, ReportTask reportTask) {

                // An ad that SplashShowCount says cannot be shown only releases the request flag;
                // nothing is reported.
                if (!SplashShowCount.canShowCached(ad)) {
                    isRequesting.set(false);
                } else {
                    // Only the first ad in the list is considered.
                    final AdInfo2 adInfo = ad.getAds().get(0);

                    if (adInfo.isNativeVideo()) {

                        //开屏预加载的状态判断
                        if (mAdLoading != null && mAdLoading.get()) {
                            return;
                        }

                        if (AdCache.isCacheable(adInfo)) {

                            loadInternal(new AdRequest(ad, adInfo, null), adModel, false);

                            loadFromAdList(ad, adInfo, adModel);
                        }


                    } else {
                        // A first ad that is not native video is reported with code -4 and is not
                        // loaded.
                        reportTask.setCode(-4);
                        ReportTask.reportEvent(reportTask);

                    }
                }

            }
        });
    }


    /*
     * 预加载广告信息
     * */
    public void loadFromAdList(CachedAd adRequest, AdInfo2 ad, AdModel adModel) {


        boolean isVideoAd = false;

        // Without parameters, no image load starts, and no callback below runs to clear
        // isRequesting.
        if (ad.getParams() != null && ad.getParams().size() > 0) {

            List<AdParam> adList = ad.getParams();


            // Only the first parameter is used: its URL and slot key build the image request, and
            // its width and height bound the decode.
            AdParam params = adList.get(0);
            String marking = params.getUrl();

            int maxWidth = params.getWidth();
            int maxHeight = params.getHeight();



            //记录素材加载开始时间
            mAdLoadStartTime = System.currentTimeMillis();
            // Wall-clock time is used for the image timing event, while elapsedRealtime, which
            // clock changes do not affect, is used for the video load report.
            mAdLoadStartTimeElapsed = SystemClock.elapsedRealtime();

            SplashDisplayHandler splashDisplayHandler = AdManager.getInstance().getSplash().getHandler();
            // Display is switched off on the splash handler, when one exists, before the asset
            // load begins.
            if (splashDisplayHandler != null) {
                splashDisplayHandler.setDisplayEnabled(false);
            }

            // An ad counts as video when a video model can be obtained for it, and that choice
            // decides which report each callback sends.
            if (VideoInfo.getOrCreateModel(ad) != null) {
                isVideoAd = true;
            }

            // A final copy, so the anonymous callback can capture the value.
            final boolean finalIsVideoAd1 = isVideoAd;
            AssetLoader.loadImageAsync(new ImageRequest(marking, params.getSlotKey()), maxWidth, maxHeight, new AssetLoader.LoadCallback() {
                @Override
                public void onSuccess(AdResponse img, AdLoadResult response) {

                    // The cached ad is marked used on success and on failure alike.
                    SplashShowCount.markCachedAdUsed(adRequest); //标记已用

                    // Image ads report the load duration in milliseconds; for example, a start at
                    // t and success at t+300 reports 300.
                    if (!finalIsVideoAd1) {
                        AdEventReporter.reportTimedEvent(ad, oooOOOo0.oooOOOo0(new byte[]{}, 164), System.currentTimeMillis() - mAdLoadStartTime);

                    }
                    // Cleared after use, so a stale start time is not reused.
                    mAdLoadStartTime = 0L;

                    if (finalIsVideoAd1) {
                        SplashShowCount.reportSplashLoad(mAdLoadStartTimeElapsed, false, true, ad, 0L, oooOOOo0.oooOOOo0(new byte[]{}, 214));

                    }
                    // Clearing the flag once the image load ends lets the next requestAd go
                    // through.
                    isRequesting.set(false);
                }

                @Override
                public void onFail() {
                    SplashShowCount.markCachedAdUsed(adRequest); //标记已用
                    if (finalIsVideoAd1) {
                        // Video ads report the failure with code -7, measured from the
                        // elapsed-realtime start.
                        SplashShowCount.reportSplashLoad(mAdLoadStartTimeElapsed, false, false, ad, -7L, o.oooOOOo0(new byte[]{}, 221));
                    }
                    isRequesting.set(false);
                }
            }, MediaCache.getMediaCacheDir(), 4, null, false);
        }


    }

    //是否正在等待请求响应
    public AtomicBoolean isRequesting = new AtomicBoolean(false);

    public AtomicBoolean isDestroyed = new AtomicBoolean(false);


    public abstract void showAd(SplashLoadCallback cachedAd, String adParams, SplashCallback splashCallback);


    public abstract void clearCache();

    public abstract void reportEvent(String adParams, String linkUrl, boolean isDeeplink, boolean result, Object response);

    public abstract void onAdLoaded(SplashLoadResult<SplashAd2, SplashLoadCallback> result,
                                    AdInfo2 ad, AdModel request, boolean isMemoryLoaded);


}
