/*
 * Fetches splash ad data through the ValidityChecker taken from AppContextHolder at construction,
 * and turns the reply into either a LoadedSplashAd or a failure. requestAd passes the request
 * slot, the params and maxRetryCount to fetchAd. onError fills the shared SplashLoadCallback from
 * the code, the message and the report task. onSuccess copies timing values from the report task,
 * plus the start time and extra info from the request, into the loaded ad.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader2;

import obfuscation.runtime.codec.primary.impl.Decoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;

/**
 * 开屏广告请求器
 * 负责从广告源获取广告数据
 */
public class SplashRequester {
    
    private final ValidityChecker adManager;
    private SplashLoadCallback result = new SplashLoadCallback();
    /**
     * Passed unchanged as the count argument of every fetchAd call.
     */
    private int maxRetryCount = 3;
    
    public SplashRequester() {
        this.adManager = AppContextHolder.getValidityChecker();
    }
    
    public void requestAd(final SplashRequest request, final Callback2<LoadedSplashAd, SplashLoadCallback> callback) {
        // With no checker or no request, nothing is fetched and the callback is never called.
        if (adManager == null || request == null) {
            return;
        }
        
        // Every failure from this class is reported as not coming from cache.
        result.setFromCache(false);
        
        adManager.fetchAd(request.getRequestSlot(), request.getRequestParams(), maxRetryCount, new ValidityChecker.ValidityCallback() {
            @Override
            public void onError(int code, String message, ReportTask reportTask) {
                result.setErrorCode(code);
                // The status falls back to 0 when no report task is given.
                result.setStatusCode(reportTask != null ? reportTask.getStatus() : 0);
                
                // A null or empty message is replaced by a fixed default, so the failure always
                // carries text.
                if (TextUtils.isEmpty(message)) {
                    message = Decoder.decode(new byte[]{}, 218);
                }
                result.setErrorMessage(message);
                
                callback.onFailure(result);
            }
            
            @Override
            public void onSuccess(CachedAd s, ReportTask reportTask) {
                // A success with no ad or no ad data is turned into failure code 1.
                if (s == null || s.getAdData() == null) {
                    result.setErrorCode(1);
                    result.setErrorMessage(Decoder.decode(new byte[]{}, 172));
                    callback.onFailure(result);
                    return;
                }
                
                // 构建 LoadedSplashAd 对象
                LoadedSplashAd loadedAd = new LoadedSplashAd(s, false);
                // Copies the report task timings in order; the report task's start time is stored
                // through setDuration2.
                loadedAd.setDelay(reportTask.getDelay());
                loadedAd.setDuration(reportTask.getDuration());
                loadedAd.setDuration2(reportTask.getStartTime());
                loadedAd.setInterval(reportTask.getInterval());
                loadedAd.setRequestStartTime(request.getRequestStartTime());
                loadedAd.setExtraInfo(request.getExtraInfo());
                
                callback.onSuccess(loadedAd);
            }
        });
    }
}
