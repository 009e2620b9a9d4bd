/*
 * Keeps one cache facade per preload type and converts ad info to and from the encoded strings a
 * backend stores. put serialises an ad to JSON, encodes it and passes it to an AdCacheBackend
 * together with its timestamp, expiry in milliseconds, UUID and a computed sequence. get reverses
 * this by decoding and parsing the stored JSON and marking the ad as loaded from cache. The other
 * methods forward to the same backend, and the tag-based ones do nothing when the key or UUID is
 * empty.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.obfuscation.strings.secondary.StringDecoder;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdModel;

import org.json.JSONObject;

/**
 * Ad cache facade. Retrieves and stores ad info, one instance per type.
 */
public class AdCache {
    private final AdCacheBackend backend;

    /**
     * The four instances are created when the class loads and are handed out by forType, so every
     * caller asking for one type shares one backend.
     */
    private static final AdCache cacheType7 = new AdCache(7);
    private static final AdCache cacheType8 = new AdCache(8);
    private static final AdCache cacheType3 = new AdCache(3);
    private static final AdCache cacheType0 = new AdCache(0);

    private AdCache(int preloadType) {
        backend = new AdCacheBackend(preloadType);
    }

    /**
     * Types other than 7, 8 and 3 fall back to the type 0 instance, so forType(5) returns the same
     * cache as forType(0).
     */
    public static AdCache forType(int type) {
        switch (type) {
            case 7:
                return cacheType7;
            case 8:
                return cacheType8;
            case 3:
                return cacheType3;
            case 0:
            default:
                return cacheType0;
        }
    }

    /** Puts ad in cache under its slot key. Skips if its extra flag is set to 1. */
    public void put(AdModel adModel, AdInfo2 adInfo, boolean enabled) {
        if (adModel == null || adInfo == null) {
            return;
        }
        JSONObject mock = adInfo.getExtraJson();
        // A missing extra JSON counts as flag 0, and optInt also gives 0 for an absent field, so
        // only an explicit value of 1 blocks caching.
        int sp = mock != null ? mock.optInt(StringDecoder.decode(new byte[]{}, 10)) : 0;
        if (sp == 1) {
            return;
        }
        String key = adModel.getSlotKey();
        String data = EncodeUtils.encode(adInfo.toJson().toString());
        // The first term counts whole three-hour periods since the epoch, so ads stored later get
        // larger sequences: 10,800,000 ms elapsed gives 1, and 21,599,999 ms still gives 1. The
        // ad's extra int is then added. Expiry is multiplied by 1000 to turn seconds into
        // milliseconds.
        long sequence = (System.currentTimeMillis() / 1000 / 60 / 60 / 3) + AdSdkUtils.getExtraIntB(adInfo);
        backend.put(key, new AdCacheBackend.CacheResult(data, adInfo.getCacheTimestamp(), adInfo.getExpireAtSeconds() * 1000L, adInfo.getUuid()), enabled, sequence);
    }

    public void disable(String cacheKey) {
        backend.disable(cacheKey);
    }

    public void invalidate(String cacheKey) {
        backend.invalidate(cacheKey);
    }

    /** Returns whether the ad is eligible for caching. */
    public static boolean isCacheable(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        JSONObject mock = adInfo.getExtraJson();
        int sp = mock != null ? mock.optInt(StringDecoder.decode(new byte[]{}, 154)) : 0;
        // Follows the same rule as the guard in put: a null ad is not cacheable, and otherwise
        // only a flag of 1 excludes it.
        return sp != 1;
    }

    /** Retrieves ad info from cache for the given slot. */
    public AdInfo2 get(String cacheKey, boolean allowExpired, long recentThreshold) {
        System.currentTimeMillis();
        AdCacheBackend.CacheResult result = backend.get(cacheKey, allowExpired, recentThreshold);
        if (result == null) {
            System.currentTimeMillis();
            return null;
        }
        System.currentTimeMillis();
        String ad = EncodeUtils.decode(result.data);
        try {
            // A parse failure inside the try returns null just as a miss does, so callers cannot
            // tell the two apart.
            AdInfo2 adInfo = AdInfoParser.parse(new JSONObject(ad));
            adInfo.setFromCache(true);
            // Load type 101 tags the ad as served from cache, and the timestamp and UUID are taken
            // from the CacheResult, where the backend keeps them next to the data.
            adInfo.setLoadType(101);
            adInfo.setCacheTimestamp(result.timestamp);
            adInfo.setUuid(result.tag);
            return adInfo;
        } catch (Exception e1) {
            return null;
        }
    }

    public void remove(String cacheKey) {
        backend.remove(cacheKey);
    }

    /** Removes cache entry by UUID. */
    public void removeByTag(String cacheKey, String uuid) {
        // An empty key or UUID makes this a no-op, so the backend is never asked to match on an
        // empty tag.
        if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(uuid)) {
            backend.removeByTag(cacheKey, uuid);
        }
    }

    /** Sets enabled status of cache entry by UUID. */
    public void setEnabledByTag(String cacheKey, String uuid, boolean enabled) {
        if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(uuid)) {
            backend.setEnabledByTag(cacheKey, uuid, enabled);
        }
    }

    /** Clears all cached entries. */
    public void clear() {
        backend.clear();
    }
}
