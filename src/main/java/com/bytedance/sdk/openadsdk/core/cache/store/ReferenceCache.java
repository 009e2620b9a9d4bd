/*
 * Caches ad info per cache index by handing every store, lookup and removal to
 * AdCache.forType(cacheIndex), with most writes queued on TaskExecutor instead of run on the
 * caller's thread. The three put methods share one preamble: models with a non-empty custom key
 * are ignored, and a missing expiry gets a default before the task is queued. trackReference
 * registers a phantom reference on a target object. A later remove call drains the reference queue
 * and passes each collected target's key and uuid back to AdCache before invalidating and
 * disabling the requested key. Settings from AdSettingsProvider decide, through bits of getType()
 * and isTargetType, which writes and removals happen.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import android.text.TextUtils;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.cache.CacheKeyStrategy;
import com.bytedance.sdk.openadsdk.core.cache.config.AdSettingsProvider;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import stringguard.runtime.text.cipher.StringCipher;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于引用的策略
 */
public class ReferenceCache implements CacheStrategy {

    private int cacheIndex;

    /**
     * Static, so one queue serves every instance, while references is per instance; remove only
     * acts on polled references found in its own map.
     */
    public static ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * Keys are the PhantomReference objects themselves, which compare by identity, so a reference
     * polled from the queue finds its Entry; it is concurrent because executor tasks write to it
     * while remove reads it on the caller's thread.
     */
    public Map<Object, Entry> references = new ConcurrentHashMap<>();

    @Override
    public boolean isEnabled(String adKey) {
        // Every key is accepted; there is no per-key switch here.
        return true;
    }

    public ReferenceCache(final int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    @Override
    public void putIfKeyEmpty(final AdModel adModel, final AdInfo2 info) {
        // Ads that carry a custom key are left out of this cache entirely, so not even the expiry
        // default is applied to them.
        if (!TextUtils.isEmpty(adModel.getCustomKey())) {
            return;
        }
        // A non-positive expiry means unset, and the value written is in epoch seconds: now =
        // 1,000,000,000,000 ms gives (1,000,000,000,000 + 10,500,000) / 1000 = 1,000,010,500,
        // which is 10,500 s ahead.
        if (info.getExpireTime() <= 0) {
            // 默认缓存 2h55min
            info.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }
        TaskExecutor.submit(new NamedTask(StringCipher.decode(new byte[]{}, 244)) {
            @Override
            public void run() {
                final long beginTime = System.currentTimeMillis();
                // Instead of storing the info, this only passes its ad key and uuid to
                // setEnabledByTag with false, on the executor thread.
                AdCache.forType(cacheIndex).setEnabledByTag(adModel.getAdKey(), info.getUuid(), false);
                final long endTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void putWhenFlagged(final AdModel adModel, final AdInfo2 info) {
        if (!TextUtils.isEmpty(adModel.getCustomKey())) {
            return;
        }

        if (info.getExpireTime() <= 0) {
            // 默认缓存 2h55min
            info.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }

        TaskExecutor.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 88)) {
            @Override
            public void run() {
                final long beginTime = System.currentTimeMillis();
                SettingsCache.AdSettings adSettings = AdSettingsProvider.forType(cacheIndex);
                // Missing settings count as type 0, so nothing is written; bit value 1 gates this
                // put, so type 1 or 3 stores and type 2 does not.
                int frequency = adSettings != null ? adSettings.getType() : 0;
                if ((frequency & 1) == 1) {
                    AdCache.forType(cacheIndex).put(adModel, info, false);
                    final long endTime = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public void put(final AdModel adModel, final AdInfo2 info) {
        if (!TextUtils.isEmpty(adModel.getCustomKey())) {
            return;
        }
        if (info.getExpireTime() <= 0) {
            // 默认缓存 2h55min
            info.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }

        // Unconditional counterpart of putWhenFlagged, with no settings bit checked.
        TaskExecutor.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 229)) {
            @Override
            public void run() {
                final long beginTime = System.currentTimeMillis();
                AdCache.forType(cacheIndex).put(adModel, info, false);
                final long endTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void remove(String adKey) {
        final long time = System.currentTimeMillis();

        // 被跟踪对象已回收的条目重新放回缓存
        for (Reference<?> ref = referenceQueue.poll(); ref != null; ref = referenceQueue.poll()) {
            // poll never blocks, so the loop ends as soon as the queue is empty; a reference this
            // instance's map does not hold yields null and is skipped.
            Entry entry = references.get(ref);
            if (entry != null) {
                AdCache.forType(cacheIndex).setEnabledByTag(entry.key, entry.value, false);
            }
        }

        // Invalidate and disable run on the caller's thread, after the drained references, so
        // entries from collected targets are processed before this key is cleared.
        AdCache.forType(cacheIndex).invalidate(adKey);

        final long beginTime = System.currentTimeMillis();

        AdCache.forType(cacheIndex).disable(adKey);

        final long endTime = System.currentTimeMillis();
    }

    @Override
    public AdInfo2 get(final String adKey, final long loadId) {
        // Settings are read before the lookup; when they are null the info is returned with no
        // removal.
        final SettingsCache.AdSettings adSettings = AdSettingsProvider.forType(cacheIndex);
        final long beginTime = System.currentTimeMillis();

        // The second argument is true here, whereas the simple and threaded strategies pass false.
        final AdInfo2 info = AdCache.forType(cacheIndex).get(adKey, true, loadId);
        if (info != null && adSettings != null) {
            try {
                // Only infos that settings classify as the target type are removed by uuid on
                // read; others are not removed here.
                if (adSettings.isTargetType(info)) {
                    AdCache.forType(cacheIndex).removeByTag(adKey, info.getUuid());
                }
            } catch (Exception e) {
                LogUtils.error(StringCipher.decode(new byte[]{}, 83),
                        StringCipher.decode(new byte[]{}, 175));
            }
        }
        final long endTime = System.currentTimeMillis();

        return info;
    }

    @Override
    public void trackReference(final AdModel adModel, final AdInfo2 info, final Object target,
            final boolean isReused) {
        // The key is read on the caller's thread; everything else runs in the queued task.
        final String adKey = adModel.getAdKey();
        TaskExecutor.submit(new NamedTask(StringCipher.decode(new byte[]{}, 47)) {
            @Override
            public void run() {
                SettingsCache.AdSettings adSettings = AdSettingsProvider.forType(cacheIndex);
                if (adSettings != null) {
                    try {
                        // Target-type infos are neither tracked nor stored; if the check throws,
                        // the error is logged and the task goes on as if it had returned false.
                        if (adSettings.isTargetType(info)) {
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.error(StringCipher.decode(new byte[]{}, 8),
                                StringDecoder.decode(new byte[]{}, 177));
                    }
                }
                final long beginTime = System.currentTimeMillis();

                // 目标对象被回收后，在 remove 中重新放回缓存
                if (info.getCacheMode() != 0) {
                    PhantomReference<Object> phantomRef = new PhantomReference<>(target, referenceQueue);
                    references.put(phantomRef, new Entry(adKey, info.getUuid()));
                }
                // Reused infos are not stored again; a fresh one is stored with the true flag only
                // when the type has bit value 2 set, so types 2 and 3 store, type 1 does not, and
                // null settings count as 0.
                if (!isReused) {
                    int frequency = adSettings != null ? adSettings.getType() : 0;
                    if ((frequency & 2) == 2) {
                        AdCache.forType(cacheIndex).put(adModel, info, true);
                        final long endTime = System.currentTimeMillis();
                    }
                }

            }

        });
    }

    @Override
    public void onPutByKey(final String adKey, final AdInfo2 info) {
        // The removal by uuid is queued, while the key strategy below runs at once on the caller's
        // thread, so it can run before the removal does.
        TaskExecutor.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 208)) {
            @Override
            public void run() {
                final long beginTime = System.currentTimeMillis();
                AdCache.forType(cacheIndex).removeByTag(adKey, info.getUuid());
                final long endTime = System.currentTimeMillis();
            }
        });
        SettingsCache.AdSettings adSettings = AdSettingsProvider.forType(cacheIndex);
        if (adSettings != null) {
            // The same max count goes to both obtain and apply; with null settings this step is
            // skipped.
            CacheKeyStrategy.obtain(adKey,
                    adSettings.getMaxCount()).apply(adSettings.getMaxCount());
        }
    }

    /**
     * Pairs the ad key with the info uuid recorded when a target was tracked, so remove can
     * address that entry again.
     */
    public static class Entry {
        public String key;
        public String value;

        public Entry(String k, String v) {
            this.key = k;
            this.value = v;
        }
    }
}
