/*
 * Serves a cached ad for a code id as a JSON string, saves and loads raw ad responses through
 * ResponseCache, and wipes both ad cache types together with matching files under the plugin
 * directory. getCachedInfo throttles itself with lastLoadTime. Inside the settings' cache time
 * since its last successful answer, it returns a fixed string. Otherwise it gets the ad from
 * getValidAd, evicts it if it has expired, or serializes selected fields through toJson.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache.preload;

import protect.util.text.internal.common.Decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.encoded.text.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.FileUtil;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.bridge.model.ad.AdResponse;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardAdCache;
import com.bytedance.sdk.openadsdk.core.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.media.MediaStorage;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardCacheManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile RewardCacheManager instance;

    private final Context context;
    private final ResponseCache responseCache;

    private long lastLoadTime;

    private RewardCacheManager(Context context) {
        // A null context falls back to the holder's context. Otherwise the application context is
        // kept, so the singleton never holds on to the caller's component.
        this.context = context == null ? AppContextHolder.getContext() : context.getApplicationContext();
        this.responseCache = new ResponseCache();
    }

    /**
     * Double-checked locking. The volatile field makes sure other threads see a fully built
     * instance.
     */
    public static RewardCacheManager getInstance() {
        if (instance == null) {
            synchronized (RewardCacheManager.class) {
                if (instance == null) {
                    instance = new RewardCacheManager(AppContextHolder.getContext());
                }
            }
        }
        return instance;
    }

    public void clearCache() {
        AdCache.forType(7).clear();

        AdCache.forType(8).clear();

        // The fallback directory is chosen when the media type differs from a fixed value and
        // external storage is removable. It is also chosen when there is no primary directory.
        boolean useFallbackDir = !Decoder.decode(new byte[]{}, 213).equals(MediaStorage.getMediaType()) && Environment.isExternalStorageRemovable();

        File pluginRoot;
        if (useFallbackDir || PluginFileLocator.getPrimaryDir(context) == null) {
            pluginRoot = PluginFileLocator.getFallbackDir(context);
        } else {
            pluginRoot = PluginFileLocator.getPrimaryDir(context);
        }

        if (pluginRoot != null && pluginRoot.exists() && pluginRoot.isDirectory()) {
            // Only entries whose name contains a fixed substring are deleted. The rest of the
            // directory is left alone.
            File[] testFiles = pluginRoot.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname != null) {
                        String path = pathname.getName();
                        return path.contains(Decoder.decode(new byte[]{}, 66));
                    }
                    return false;
                }
            });
            if (testFiles != null && testFiles.length > 0) {
                for (File testFile : testFiles) {
                    // Each deletion has its own try, so one failure does not stop the rest.
                    try {
                        FileUtil.delete(testFile);
                    } catch (Throwable ignored) {
                        // 删除失败，不做统计
                    }
                }
            }
        }
    }

    public String getCachedInfo(boolean playable, String codeId) {
        long expire = AppContextHolder.getSettings().getCacheTime(codeId);
        // An expire of zero or less turns the throttle off. Since lastLoadTime starts at 0, the
        // first call always passes. Example: expire 60000 ms and a last answer 20000 ms ago gives
        // 20000 < 60000, so the fixed string is returned without touching the cache.
        if (expire > 0 && System.currentTimeMillis() - lastLoadTime < expire) {
            return Decoder.decode(new byte[]{}, 0);
        }
        // 7 is used for playable ads and 8 for the rest. These are the same two types that
        // clearCache empties.
        int cacheType = playable ? 7 : 8;
        AdInfo2 model = getValidAd(playable, codeId);
        if (model != null) {
            long cacheDuration = model.getCacheDuration();
            // Example: createTime 1000, duration 500 and now 1600 give 1500 < 1600, so the entry
            // has expired and is removed.
            if (model.getCreateTime() + cacheDuration < System.currentTimeMillis()) {
                // 缓存已过期
                AdCache.forType(cacheType).remove(codeId);
                return Decoder.decode(new byte[]{}, 236);
            } else {
                JSONObject object = toJson(model);
                if (object != null) {
                    // Only a successful serialization restarts the throttle window.
                    lastLoadTime = System.currentTimeMillis();
                    return object.toString();
                }
            }
        }
        // Reached when there is no valid ad or toJson returned null.
        return StringDecoder.decode(new byte[]{}, 15);
    }

    public void saveIfNotEmpty(AdResponse ad, String codeId) {
        if (!TextUtils.isEmpty(codeId)) {
            saveResponse(ad, codeId);
        }
    }

    /**
     * Synchronized, so lookups and validity checks from different threads do not interleave.
     */
    public synchronized AdInfo2 getValidAd(boolean playable, String codeId) {
        AdInfo2 model = RewardAdCache.getCache(playable, false).get(codeId, 0L);

        if (model == null) {
            return null;
        }

        // Ads of a valid cache type are rejected when the code id ends with a fixed suffix. An
        // empty or null code id skips that test and the ad is returned.
        if (AdTypeChecker.isValidCacheType(model)) {
            if (TextUtils.isEmpty(codeId) || !codeId.endsWith(StringDecoder.decode(new byte[]{}, 130))) {
                return model;
            }
            return null;
        } else if (LiveMetricsHelper.shouldReport(model)) {
            return model;
        } else {
            if (VideoInfo.getOrCreateModel(model) == null) {
                return null;
            }
            return model;
        }
    }

    /**
     * Copies eight fields into a new object. On a JSONException the error is logged and null is
     * returned.
     */
    private JSONObject toJson(AdInfo2 model) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, 171), model.getSessionTag());
            object.put(Decoder.decode(new byte[]{}, 93), Long.valueOf(model.getLoadTime()));
            object.put(StringDecoder.decode(new byte[]{}, 52), Long.valueOf(model.getRequestTime()));
            object.put(StringDecoder.decode(new byte[]{}, 88), model.getAdExtraInfo());
            object.put(Decoder.decode(new byte[]{}, 31), model.getAdType());
            object.put(StringDecoder.decode(new byte[]{}, 16), model.getCreateTime());
            object.put(Decoder.decode(new byte[]{}, 154), model.getCacheDuration());
            object.put(StringDecoder.decode(new byte[]{}, 93), model.getDisplayType());
            return object;
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        return null;
    }

    /**
     * 缓存返回请求结果
     */
    public void saveResponse(AdResponse ad, String codeId) {
        // ResponseCache takes the key first, so the arguments are swapped here.
        this.responseCache.saveResponse(codeId, ad);
    }

    public AdResponse loadResponse(String codeId) {
        return this.responseCache.loadResponse(codeId);
    }
}
