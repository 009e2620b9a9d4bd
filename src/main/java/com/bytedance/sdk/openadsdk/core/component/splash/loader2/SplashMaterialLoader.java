/*
 * Loads the image material for a splash ad and reports the outcome through a LoadCallback. load
 * hands off to loadSplash, which takes one of three paths: it succeeds at once without an image
 * when the settings type for the code id is 4, it fails when no AdModel is present, and otherwise
 * it starts an asynchronous image load through AssetLoader. The image callback builds a
 * SplashAdResult carrying the image data and timing stats. An event hook can report a partial
 * success earlier for material types 3 and 4. Failures reuse one SplashLoadCallback field, which
 * each call refills with the current slot and ad info.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader2;

import obfuscation.runtime.codec.primary.impl.Decoder;

import com.obfuscation.codec.secondary.StringDecoder;
import com.bytedance.sdk.component.image.AdLoadResult;
import com.bytedance.sdk.component.image.AdRequestParams;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.load.source.SplashResourceLoader;
import com.bytedance.sdk.openadsdk.core.device.AssetLoader;
import com.bytedance.sdk.openadsdk.core.device.ParamSelector;
import com.bytedance.sdk.openadsdk.core.image.loader.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.bytedance.sdk.openadsdk.upload.AdModel;

/**
 * 开屏广告素材加载器
 * 负责下载和预加载图片资源
 */
public class SplashMaterialLoader implements SplashResourceLoader {
    
    /**
     * Failure object shared by every load on this instance; loadSplash overwrites slot and ad info
     * on each call, while error code, message and the video flag are set only on the failure
     * paths.
     */
    private SplashLoadCallback result = new SplashLoadCallback();
    
    @Override
    public void load(SplashLoadParams p, LoadCallback<SplashAdResult, SplashLoadCallback> callback) {
        loadSplash(p, callback);
    }
    
    private void loadSplash(final SplashLoadParams p, final LoadCallback<SplashAdResult, SplashLoadCallback> callback) {
        // A null params or callback returns silently, so the caller never hears back.
        if (p == null || callback == null) {
            return;
        }
        
        // Filled before any branch so that every failure path reports the current slot and ad
        // info.
        result.setAdSlot(p.getAdSlot());
        result.setAdInfo(p.getAdInfo());
        
        // When the settings type for this code id is 4, success is reported at once with no image
        // fetched, so the result has no image data or timing fields.
        if (AppContextHolder.getSettings().getType(p.getCodeId()) == 4) {
            SplashAdResult sar = new SplashAdResult(p.getAdInfo(), p.getAdSlot());
            sar.setIsVideo(false);
            sar.setRequestStartTime(p.getRequestStartTime());
            sar.setExtraInfo(p.getExtraInfo());
            callback.onSuccess(sar);
            return;
        }
        
        AdModel c = p.getAdModel();
        // Without an AdModel there is nothing to load, so this fails with code 2 and is marked as
        // not video.
        if (c == null) {
            result.setErrorCode(2);
            result.setErrorMessage(StringDecoder.decode(new byte[]{}, 70));
            result.setIsVideo(false);
            callback.onFailure(result);
            return;
        }
        
        LogInitializer.logError(Decoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 134) + p.getAdInfo().getId());
        
        AssetLoader.loadImageAsync(c, p.getImageWidth(), p.getImageHeight(), new AssetLoader.LoadCallback() {
            @Override
            public void onSuccess(AdResponse response, AdLoadResult result) {
                SplashAdResult sar = new SplashAdResult(response, p.getAdInfo(), p.getAdSlot());
                sar.setIsVideo(false);
                sar.setRequestStartTime(p.getRequestStartTime());
                sar.putExtraInfo(p.getExtraInfo());
                // A null load result still yields success, just without image data, source, type
                // or timings.
                if (result != null) {
                    sar.setImageData(result.getData());
                    sar.setImageSource(result.getSource());
                    // The image type is picked from the response headers by ParamSelector.
                    sar.setImageType(ParamSelector.selectValue(result.getHeaders()));
                    // Timings are copied only when stats exist; otherwise they keep their
                    // defaults.
                    if (result.getLoadStats() != null) {
                        sar.setRequestTime(result.getLoadStats().getRequestTime());
                        sar.setDownloadTime(result.getLoadStats().getDownloadTime());
                        sar.setDecodeTime(result.getLoadStats().getDecodeTime());
                    }
                }
                callback.onSuccess(sar);
            }
            
            @Override
            public void onFail() {
                result.setErrorCode(2);
                result.setErrorMessage(StringDecoder.decode(new byte[]{}, 57));
                result.setIsVideo(false);
                callback.onFailure(result);
            }
        }, MediaCache.getMediaCacheDir(), 4, new AdRequestParams() {
            @Override
            @ATSMethod(1)
            public void onEvent(int method, Object data) {
                // Only event 3 is handled. It may fire a partial success before onSuccess, with
                // partial set, finished cleared and no image data attached.
                switch (method) {
                    case 3:
                        if (isAdReady(p)) {
                            SplashAdResult sar = new SplashAdResult(p.getAdInfo(), p.getAdSlot());
                            sar.setIsVideo(false);
                            sar.setRequestStartTime(p.getRequestStartTime());
                            sar.setExtraInfo(p.getExtraInfo());
                            sar.setPartial(true);
                            sar.setFinished(false);
                            callback.onPartialSuccess(sar);
                        }
                        break;
                    default:
                        break;
                }
            }
        }, true);
    }
    
    /**
     * True only for material types 3 and 4; for example, type 3 gives true, while type 2, a null
     * params or a null ad info gives false.
     */
    private boolean isAdReady(SplashLoadParams p) {
        if (p == null) {
            return false;
        }
        
        AdInfo2 ad = p.getAdInfo();
        if (ad == null) {
            return false;
        }
        
        int materialType = ad.getMaterialType();
        return materialType == 3 || materialType == 4;
    }
}
