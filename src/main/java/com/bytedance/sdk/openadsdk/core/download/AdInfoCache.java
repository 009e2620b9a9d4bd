/*
 * Keeps CachedAd entries in a process-wide LruCache keyed by string and starts background
 * preloading of an ad's download URL. Until the app settings report loaded, the cache methods do
 * nothing or return null and preloadAd returns at once. Entries are checked for validity on both
 * put and get, so an entry that stops being valid is hidden from readers but stays cached until it
 * is evicted.
 */
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.fc.click.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import android.text.TextUtils;
import android.util.LruCache;

import strings.codec.runtime.tables.primary.StringTableDecoder;

public class AdInfoCache {
    /**
     * The capacity is 10 entries, because LruCache counts each entry as size 1 unless sizeOf is
     * overridden; the least recently used entry is dropped first.
     */
    private static final LruCache<String, CachedAd> cache = new LruCache<>(10);

    /**
     * Empty keys, null ads and ads already invalid are ignored; an existing entry under the same
     * key is replaced.
     */
    public static void putCache(String key, CachedAd cachedAd) {
        if (!AppContextHolder.getSettings().isLoaded() || TextUtils.isEmpty(key) || cachedAd == null) {
            return;
        }
        if (cachedAd.isValid()) {
            cache.put(key, cachedAd);
        }
    }

    public static CachedAd getCache(String key) {
        if (!AppContextHolder.getSettings().isLoaded()) {
            return null;
        }
        CachedAd cachedAd = cache.get(key);
        if (cachedAd == null || !cachedAd.isValid()) {
            return null;
        }
        return cachedAd;
    }

    /**
     * Preloads only download-style ads: a non-empty download URL, interaction style 4, no open
     * URL, a preload config whose decoded flag is absent or 0 (a missing config counts as 0), and
     * an AdUtils ad type of 2. The preloader runs on TaskExecutor, so the caller does not wait for
     * it.
     */
    public static void preloadAd(final AdInfo2 adInfo) {
        if (!AppContextHolder.getSettings().isLoaded()) {
            return;
        }
        if (adInfo != null) {
            String url = adInfo.getAdMaterial() != null ? adInfo.getAdMaterial().getDownloadUrl() : "";
            if (TextUtils.isEmpty(url) || adInfo.getInteractionStyle() != 4 || !TextUtils.isEmpty(adInfo.getOpenUrl())) {
                return;
            }
            if ((adInfo.getPreloadConfig() == null || adInfo.getPreloadConfig().optInt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{}, 247), 0) == 0) && AdUtils.getAdType(adInfo) == 2) {
                final String downloadUrl = url;
                TaskExecutor.execute(new NamedTask(StringTableDecoder.decode(new byte[]{}, 52)) {
                    @Override
                    public void run() {
                        AppContextHolder.getPreloader().preload(adInfo, downloadUrl);
                    }
                });
            }
        }
    }
}
