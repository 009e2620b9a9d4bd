/*
 * Prepares the video material for a splash ad and reports the outcome through a LoadCallback.
 * loadSplash checks the MediaConfig, its URL and a cache key, tunes the config and builds a
 * MediaController. It then takes one of three paths: an already cached video succeeds at once and
 * its finish is reported; ad load type 3 succeeds with just the video URL; anything else is
 * downloaded by preloadVideo through VideoLoader. A WiFi-only setting can stop uncached videos
 * before either of the last two paths. Failures reuse one SplashLoadCallback field, which is
 * marked as video before any check.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader2;

import obfuscation.runtime.codec.primary.impl.Decoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.obfuscation.codec.secondary.StringDecoder;
import com.bykv.vk.openvk.component.video.api.callback.PreloadListener;
import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.bykv.vk.openvk.component.video.core.VideoCacheManager;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.Md5Utils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.load.source.SplashResourceLoader;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.media.MediaCache;

/**
 * 开屏广告视频加载器
 * 负责下载和预加载视频资源
 */
public class SplashVideoLoader implements SplashResourceLoader {
    
    /**
     * Shared failure object, refilled with slot and ad info on each call and flagged as video
     * before any failure is reported.
     */
    private SplashLoadCallback result = new SplashLoadCallback();
    
    @Override
    public void load(SplashLoadParams p, LoadCallback<SplashAdResult, SplashLoadCallback> callback) {
        loadSplash(p, callback);
    }
    
    private void loadSplash(SplashLoadParams p, LoadCallback<SplashAdResult, SplashLoadCallback> callback) {
        // A null params or callback returns without calling anything back.
        if (p == null || callback == null) {
            return;
        }
        
        result.setAdSlot(p.getAdSlot());
        result.setAdInfo(p.getAdInfo());
        
        int codeId = p.getCodeId();
        MediaConfig config = p.getMediaConfig();
        
        result.setIsVideo(true);
        
        // A missing config, an empty URL or an empty cache key each fail with code 2 and a
        // different fixed message.
        if (config == null) {
            result.setErrorCode(2);
            result.setErrorMessage(StringDecoder.decode(new byte[]{}, 72));
            callback.onFailure(result);
            return;
        }
        
        String fileUrl = config.getUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            result.setErrorCode(2);
            result.setErrorMessage(Decoder.decode(new byte[]{}, 66));
            callback.onFailure(result);
            return;
        }
        
        String md5 = config.getFileHash();
        // The key prefers the config's file hash and falls back to the MD5 of the URL, so an empty
        // hash with URL u gives md5(u); the key must be non-empty to go on.
        String cachePath = !TextUtils.isEmpty(md5) ? md5 : Md5Utils.md5(fileUrl);
        if (TextUtils.isEmpty(cachePath)) {
            result.setErrorCode(2);
            result.setErrorMessage(Decoder.decode(new byte[]{}, 87));
            callback.onFailure(result);
            return;
        }
        
        LogInitializer.logError(Decoder.decode(new byte[]{}, 120), Decoder.decode(new byte[]{}, 69));
        
        AdInfo2 s = p.getAdInfo();
        // A null ad info stops here with no callback, even though the checks above have already
        // passed.
        if (s == null) {
            return;
        }
        
        boolean isPreload = p.isPreload();
        // Forces cache mode 1; a max preload size of 0 becomes 300 × 1024 = 307200, and any other
        // value is kept.
        config.setCacheMode(1);
        if (config.getMaxPreloadSize() == 0) {
            config.setMaxPreloadSize(300 * 1024);
        }
        
        // Argument 2 is used when preloading and 3 otherwise; the ad info is then attached as a
        // tag.
        MediaController bannerVideoRequest = !isPreload ? 
            VideoInfo.createVideoRequestDefault(3, s) : 
            VideoInfo.createVideoRequestDefault(2, s);
        bannerVideoRequest.setTag(Decoder.decode(new byte[]{}, 140), s);
        
        // Start point of the elapsed time reported on the cached path.
        long startTime = SystemClock.elapsedRealtime();
        
        // The lookup uses the cache picked by the ad's play type.
        if (MediaCache.getCache(s.getPlayType()).isCached(bannerVideoRequest)) {
            // 已缓存，直接返回
            SplashAdResult sar = new SplashAdResult(p.getAdInfo(), p.getAdSlot());
            sar.setIsVideo(true);
            sar.setCached(true);
            sar.setRequestStartTime(p.getRequestStartTime());
            sar.putExtraInfo(p.getExtraInfo());
            callback.onSuccess(sar);
            
            // 统计已下载完成
            bannerVideoRequest.setCacheStatus(1);
            // Cache status is set to 1 and the finish is reported after onSuccess returns, so the
            // elapsed time also covers the callback.
            VideoLoader.reportFinish(bannerVideoRequest, s, SystemClock.elapsedRealtime() - startTime);
        } else {
            // 检查是否需要在 WiFi 下加载
            if (AppContextHolder.getSettings().isWifiOnlyPreload(String.valueOf(codeId)) && !ContextUtils.isWifiConnected(AppContextHolder.getContext())) {
                // The WiFi-only gate is reached only for uncached videos: with the setting on for
                // this code id and no WiFi connection, loading fails with code 2.
                result.setErrorCode(2);
                result.setErrorMessage(StringDecoder.decode(new byte[]{}, 148));
                callback.onFailure(result);
                return;
            }
            
            // Load type 3 skips downloading and succeeds with cached set to false and the video
            // URL filled in.
            if (p.getAdInfo() != null && p.getAdInfo().getLoadType() == 3) {
                SplashAdResult sar = new SplashAdResult(p.getAdInfo(), p.getAdSlot());
                sar.setIsVideo(true);
                sar.setCached(false);
                sar.setRequestStartTime(p.getRequestStartTime());
                sar.putExtraInfo(p.getExtraInfo());
                sar.setVideoUrl(VideoInfo.getVideoUrl(p.getAdInfo()));
                callback.onSuccess(sar);
            } else {
                // 预加载视频
                VideoCacheManager.init();
                // The video cache manager is initialised right before each preload.
                preloadVideo(bannerVideoRequest, p, p.getAdInfo(), callback);
            }
        }
    }
    
    private void preloadVideo(final MediaController video, final SplashLoadParams p, final AdInfo2 toutiaoAd, final LoadCallback<SplashAdResult, SplashLoadCallback> callback) {
        // Any null argument, or no model from VideoInfo.getOrCreateModel, returns without calling
        // back, so no result is reported.
        if (toutiaoAd == null || callback == null || p == null || video == null) {
            return;
        }
        
        if (VideoInfo.getOrCreateModel(toutiaoAd) == null) {
            return;
        }
        
        VideoLoader.preload(video, new PreloadListener() {
            @Override
            public void onPreloadSuccess(MediaController video, int cacheType) {
                if (callback != null) {
                    SplashAdResult sar = new SplashAdResult(p.getAdInfo(), p.getAdSlot());
                    sar.setIsVideo(true);
                    sar.setCached(false);
                    sar.setHttpResponse((HttpResponse) null);
                    sar.setRequestStartTime(p.getRequestStartTime());
                    sar.putExtraInfo(p.getExtraInfo());
                    callback.onSuccess(sar);
                }
            }
            
            @Override
            public void onPreloadFailed(MediaController video, int errorCode, String errorMessage) {
                // The preloader's error code and message are dropped; the shared failure object
                // gets code 2 and a fixed message instead.
                if (callback != null) {
                    result.setErrorCode(2);
                    result.setErrorMessage(StringDecoder.decode(new byte[]{}, 118));
                    callback.onFailure(result);
                }
            }
        });
    }
}
