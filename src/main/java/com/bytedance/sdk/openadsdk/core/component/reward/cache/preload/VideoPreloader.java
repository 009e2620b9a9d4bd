/*
 * Downloads an ad's video into a media cache file and reports the outcome with the time it took.
 * preload records a start time in startTimes keyed by the ad. sendReport removes that entry to
 * compute the cost, so each recorded start is consumed by one report. Ads flagged by
 * LiveMetricsHelper are skipped entirely: no download, callback or report. On every other path the
 * callback is invoked before the report is sent.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache.preload;

import ad.text.format.TextHelper;
import protect.util.text.internal.common.Decoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.encoded.text.runtime.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.net.request.FetchRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.manager.AdManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.media.MediaCache;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class VideoPreloader {
    /**
     * Start times per ad, removed when reported. An ad with no entry is reported with a cost of 0.
     */
    private static final Map<AdInfo2, Long> startTimes = TextHelper.newSyncMap();

    public interface PreloadCallback<T> {
        void onResult(boolean success, T data);
    }

    private static void sendReport(boolean isSplash, boolean success, AdInfo2 ad, long errorCode, String errorMsg) {
        Long startTime = startTimes.remove(ad);
        // Example: a start at 5000 ms and a report at 7300 ms of elapsed realtime give a cost of
        // 2300 ms.
        long costTime = startTime == null ? 0 : SystemClock.elapsedRealtime() - startTime;

        String serviceName = success ? StringDecoder.decode(new byte[]{}, 193) : StringDecoder.decode(new byte[]{}, 74);
        // The error message is passed only for failures and is null on success.
        Map<String, Object> eventMap = AdSdkUtils.buildMediaEventMap(success, ad, costTime, errorCode, !success && errorMsg != null ? errorMsg : null);
        // The event label depends on whether the ad is a splash ad.
        AdEventReporter.reportCustomMapEvent(ad, isSplash ? Decoder.decode(new byte[]{}, 148) : Decoder.decode(new byte[]{}, 222), serviceName, eventMap);
    }

    /**
     * Public wrapper over sendReport. It reads the same startTimes map, so callers can report a
     * result outside preload.
     */
    public static void reportResult(boolean isSplash, boolean success, AdInfo2 ad, long errorCode, String errorMsg) {
        sendReport(isSplash, success, ad, errorCode, errorMsg);
    }

    public static void preload(boolean isSplash, AdInfo2 ad, PreloadCallback<Object> callback) {
        if (LiveMetricsHelper.shouldReport(ad)) {
            return;
        }
        startTimes.put(ad, SystemClock.elapsedRealtime());
        // With no video URL the callback gets false and the report uses error code -1.
        if (TextUtils.isEmpty(VideoInfo.getVideoUrl(ad))) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            sendReport(isSplash, false, ad, -1L, StringDecoder.decode(new byte[]{}, 123));
            return;
        }

        String url = VideoInfo.getVideoUrl(ad);
        // The file is named after the ad's video cover value and placed under the cache root for
        // the ad's media cache type.
        File cacheFile = getCacheFile(VideoInfo.getVideoCover(ad), ad.getMediaCacheType());
        FetchRequest request = AdManager.getInstance().getNetClient().getFetchRequest();
        request.setUrl(url);
        // The request is given the cache file's directory and file name separately.
        request.initPaths(cacheFile.getParent(), cacheFile.getName());

        request.fetch(new ResponseCallback() {
            @Override
            public void onSuccess(BaseLoader loader, HttpResponse result) {
                // Success requires both an HTTP success and a downloaded file that exists on disk.
                if (result.isSuccess() && result.getFile() != null && result.getFile().exists()) {
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                    LogUtils.e(StringDecoder.decode(new byte[]{}, 181), Decoder.decode(new byte[]{}, 215));
                    // On success the content length goes in the error-code slot of the report.
                    reportResult(isSplash, true, ad, result.getContentLength(), result.getErrorMessage());
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }

                    LogUtils.e(StringDecoder.decode(new byte[]{}, 34), Decoder.decode(new byte[]{}, 19));
                    reportResult(isSplash, false, ad, result.getContentLength(), result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(BaseLoader loader, IOException e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }

                LogUtils.e(Decoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 73));
                // Transport failures are reported with -2, which keeps them apart from the -1 used
                // for a missing URL.
                reportResult(isSplash, false, ad, -2L, e.getMessage());
            }
        });
    }

    private static File getCacheFile(String fileName, int cacheType) {
        return new File(MediaCache.getCache(cacheType).getCacheRootPath(), fileName);
    }
}
