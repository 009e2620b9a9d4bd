/*
 * Loads a splash ad through a fetcher, preloads its resources and reports the outcome to a two-way
 * callback that receives either the loaded ad or a shared error record. loadSplashAd checks its
 * inputs, stores the request's model and slot id, and may fail early. Otherwise requestSplashAd
 * asks the fetcher for the ad and starts a resource preload. The preload's outcome decides between
 * success and a code 22 failure, or, when caching is enabled and the preload fails, a remote
 * validity check in validateCachedAd. The same result object is changed and handed back on every
 * failure path, so its error fields hold the latest failure.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.remote.loader;

import textcodec.runtime.strings.support.common.Decoder;

import com.textcodec.strings.util.StringDecoder;
import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.SplashAdController;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.preload.PreloadListener;
import com.bytedance.sdk.openadsdk.core.preload.PreloadTask;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;

public class SplashAdLoader {

    /**
     * One status record reused for every request and passed to callback.onFailure; its fields are
     * overwritten, never reset, between calls.
     */
    private SplashLoadCallback result = new SplashLoadCallback();
    private com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader fetcher;
    /**
     * Read once at construction; decides whether a failed preload falls back to validateCachedAd.
     */
    private boolean cacheEnabled;
    /**
     * Kept from the last request so the validity report in validateCachedAd can tag it with the
     * slot.
     */
    private AdModel adSlot;
    private String slotId;
    /**
     * Its start and response times are stamped just before each start call.
     */
    private PreloadTask resourceCache = new PreloadTask(4);

    public SplashAdLoader(com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader fetcher){
        this.fetcher = fetcher;
        this.fetcher.clearCache();
        cacheEnabled = AppContextHolder.getSdkConfig().isCacheEnabled();
    }

    public void loadSplashAd(SplashRequest request, Callback2<LoadedSplashAd, SplashLoadCallback> callback) {
        // A null request or callback returns silently: no callback fires and result is left
        // untouched.
        if(request == null) {
            return;
        }
        if(callback == null) {
            return;
        }
        // Marked before any outcome, so even the early failure below carries the requested flag.
        result.setRequested(true);
        adSlot = request.getAdModel();
        slotId = request.getSlotId();
        AdTrackInfo config = request.getTrackInfo();

        // When this check returns true, the load stops with error code 1 and the fetcher is never
        // called.
        if(SplashAdController.isAdAvailable(adSlot, config)){
            result.setErrorCode(1);
            result.setErrorMessage(StringDecoder.decode(new byte[]{}, 102));
            callback.onFailure(result);
            return;
        }
        requestSplashAd(slotId, callback);
    }

    private void requestSplashAd(String slotId, Callback2<LoadedSplashAd, SplashLoadCallback> callback) {
        // Captured once for both logging and the preload stamps; a start at 1000 ms and a response
        // at 1350 ms logs 350.
        final long requestStartTime = System.currentTimeMillis();
        fetcher.showAd(result, slotId, new com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader.SplashCallback() {
            @Override
            public void onSuccess(LoadedSplashAd loadedAd) {
                LogInitializer.logError(StringDecoder.decode(new byte[]{}, 220), Decoder.decode(new byte[]{}, 212)+(System.currentTimeMillis()-requestStartTime));
                if(callback == null) {
                    return;
                }

                // A null ad and an ad without info both fail with code 1 but with different
                // messages; the outer test only gates the two inner branches.
                if (loadedAd == null || loadedAd.getAdInfo() == null) {
                    if (loadedAd == null) {
                        result.setErrorCode(1);
                        result.setErrorMessage(Decoder.decode(new byte[]{}, 69));
                        callback.onFailure(result);
                        return;
                    }
                    if (loadedAd.getAdInfo() == null) {
                        result.setErrorCode(1);
                        result.setErrorMessage(Decoder.decode(new byte[]{}, 37));
                        callback.onFailure(result);
                        return;
                    }
                }
                AdInfo2 adInfo = loadedAd.getAdInfo();
                resourceCache.setStartTime(requestStartTime);
                resourceCache.setResponseTime(System.currentTimeMillis());
                // Skipped counts as success, a result flag chooses success or code 22, and a
                // failure goes to cache validation only when caching is enabled.
                resourceCache.start(adInfo, new PreloadListener() {
                    @Override
                    public void onSkipped() {
                        callback.onSuccess(loadedAd);
                    }

                    @Override
                    public void onResult(boolean result, long duration) {
                        // The parameter result shadows the field, so the field is reached through
                        // SplashAdLoader.this.
                        if (result){
                            // success
                            callback.onSuccess(loadedAd);
                        } else {
                            // fail
                            SplashAdLoader.this.result.setErrorCode(22);
                            SplashAdLoader.this.result.setErrorMessage(StringDecoder.decode(new byte[]{}, 238));
                            callback.onFailure(SplashAdLoader.this.result);
                        }
                    }

                    @Override
                    public void onFailed() {
                        if(cacheEnabled){
                            // 缓存校验
                            validateCachedAd(loadedAd, callback);
                        } else {
                            callback.onSuccess(loadedAd);
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                // On a timeout the shared result is passed on without a new code, so it still
                // carries whatever earlier steps set.
                LogInitializer.logError(Decoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 153));
                if(callback == null) {
                    return;
                }
                callback.onFailure(result);
            }
        });
    }

    private void validateCachedAd(LoadedSplashAd loadedAd, Callback2<LoadedSplashAd, SplashLoadCallback> callback){
        if(callback == null) {
            return;
        }
        // A fresh start time, so the reported duration covers only the validity check, not the ad
        // request.
        final long requestStartTime = System.currentTimeMillis();
        AdInfo2 adInfo = loadedAd.getAdInfo();
        AppContextHolder.getValidityChecker().check(adInfo.getValidityKey(), adInfo.getValidityExtra(), new ValidityChecker.ValidityCallback() {
            @Override
            public void onChecked(boolean isValid, long requestTime, long responseTime) {
                // The report is sent before the callback, for both valid and invalid answers.
                AdEventReporter.reportValidity(adSlot, isValid, requestTime, responseTime,System.currentTimeMillis()-requestStartTime, 4);
                if(isValid){
                    // valid
                    callback.onSuccess(loadedAd);
                } else {
                    // invalid
                    result.setErrorCode(22);
                    result.setErrorMessage(Decoder.decode(new byte[]{}, 121));
                    // Only the invalid path copies the check's request time into result.
                    result.setRequestTime(requestTime);
                    callback.onFailure(result);
                }
            }
        });
    }

}
