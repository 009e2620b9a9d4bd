/*
 * Stores through TaskExecutor and reads synchronously from AdCache.forType(cacheIndex), dropping
 * each entry by its uuid as soon as a read returns it. No custom-key check and no settings are
 * applied, and the conditional put, reference tracking and put-by-key hooks do nothing.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

/**
 * 简单策略
 */
public class SimpleCache implements CacheStrategy {

    private int cacheIndex;

    @Override
    public boolean isEnabled(String adKey) {
        return true;
    }

    public SimpleCache(final int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    @Override
    public void remove(String adKey) {
        // Runs synchronously, with no reference queue to drain first.
        AdCache.forType(cacheIndex).invalidate(adKey);
    }

    @Override
    public void put(final AdModel adModel, final AdInfo2 info) {
        // Same default as the other strategies: 10,500,000 ms, which is 2 h 55 min, added to now
        // and converted to epoch seconds.
        if (info.getExpireTime() <= 0) {
            // 默认缓存 2h55min
            info.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }

        TaskExecutor.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 114)) {
            @Override
            public void run() {
                AdCache.forType(cacheIndex).put(adModel, info, false);
            }
        });
    }

    @Override
    public AdInfo2 get(final String adKey, final long loadId) {
        // The second argument is false, and a hit is passed to removeByTag by its uuid right away,
        // before it is returned.
        AdInfo2 info = AdCache.forType(cacheIndex).get(adKey, false, loadId);
        if (info != null) {
            AdCache.forType(cacheIndex).removeByTag(adKey, info.getUuid());
        }

        return info;
    }

    /**
     * This hook and the three below are no-ops, so only put, get and remove affect the cache here.
     */
    @Override
    public void putIfKeyEmpty(AdModel adModel, AdInfo2 info) {

    }

    @Override
    public void putWhenFlagged(AdModel adModel, AdInfo2 info) {

    }

    @Override
    public void trackReference(AdModel adModel, AdInfo2 info, Object target, boolean isReused) {

    }

    @Override
    public void onPutByKey(String adKey, AdInfo2 info) {

    }
}
