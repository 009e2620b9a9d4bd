/*
 * Persists cache entries in a key-value store, keeping one string set per cache key whose members
 * are CacheEntry objects serialised as JSON. Every operation reads the stored set into a
 * CopyOnWriteArraySet, filters or rebuilds it, and writes the whole set back under the same
 * prefixed key. put enforces a per-key maximum taken from the CacheQuery, and findBest picks one
 * usable entry according to the query's strategy. The remove and enable methods rewrite only the
 * entries whose tag matches the given UUID.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.obfuscation.strings.secondary.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import obfuscation.strings.decoder.runtime.primary.Decoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheStore implements CacheStore {
    /**
     * One store shared by every instance of this class. All prefixed keys built by cacheKey live
     * in it.
     */
    private static final KeyValueStore cache = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 53));
    /**
     * Builds the store key by putting a fixed decoded prefix in front of the cache key. An empty
     * or null key is first replaced by a fixed default, so all such callers share one slot.
     */
    private String cacheKey(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = Decoder.decode(new byte[]{}, 21);
        }
        return Decoder.decode(new byte[]{}, 245).concat(String.valueOf(cacheKey));
    }

    @Override
    public void invalidate(String tag) {
        CopyOnWriteArraySet<String> cacheEntries = new CopyOnWriteArraySet<>();
        // The empty set is passed as the default, so a missing key yields no entries instead of
        // failing.
        cacheEntries.addAll(cache.getStringSet(cacheKey(tag), cacheEntries));
        CopyOnWriteArraySet<String> newCacheSet = new CopyOnWriteArraySet<>();
        for (String entry : cacheEntries) {
            CacheEntry cacheEntry = CacheEntry.fromJson(entry);
            // Every entry under the key is kept and re-serialised with enabled set to false.
            // Nothing is removed here.
            cacheEntry.enabled = false;
            newCacheSet.add(cacheEntry.toString());
        }
        cache.putStringSet(cacheKey(tag), newCacheSet);
    }

    @Override
    public void put(String tag, AdCacheBackend.CacheResult cacheResult, boolean fifoLimit, long amount, AdCacheBackend.CacheQuery query) {
        CopyOnWriteArraySet<String> entries = new CopyOnWriteArraySet<>();
        entries.addAll(cache.getStringSet(cacheKey(tag), entries));

        // A max count of zero or less means nothing is ever stored for this query.
        if (query.getMaxCount() <= 0) {
            return;
        }

        // When the set is full, drop the entry with the largest timestamp
        if (query.getMaxCount() > 0 && entries.size() >= query.getMaxCount()) {
            long latest = 0;
            String toRemove = null;
            for (String entry : entries) {
                CacheEntry cacheEntry = CacheEntry.fromJson(entry);
                // The toRemove == null test makes the first entry seen the initial choice, so one
                // entry is always picked even when every timestamp is 0. Ties keep the earlier
                // entry in iteration order. For timestamps 100, 300 and 200, the entry with 300 is
                // removed. Only one entry goes per put, so a set already above the limit stays
                // above it.
                if (toRemove == null || latest < cacheEntry.timestamp) {
                    latest = cacheEntry.timestamp;
                    toRemove = entry;
                }
            }
            entries.remove(toRemove);
        }

        // The six-argument constructor stamps the entry with version 7010. Adding a string equal
        // to an existing member leaves the set unchanged.
        entries.add(new CacheEntry(cacheResult.data, cacheResult.timestamp, cacheResult.expireTime, fifoLimit, cacheResult.tag, amount).toString());
        cache.putStringSet(cacheKey(tag), entries);
    }

    @Override
    public AdCacheBackend.CacheResult get(String tag, AdCacheBackend.CacheQuery query, long scoreThreshold) {
        CopyOnWriteArraySet<String> entries = new CopyOnWriteArraySet<>();
        entries.addAll(cache.getStringSet(cacheKey(tag), entries));
        // Passing null exclusions turns tag filtering off.
        return findBest(entries, query, scoreThreshold, null);
    }

    @Override
    public AdCacheBackend.CacheResult getWithExclusions(String tag, AdCacheBackend.CacheQuery query, long scoreThreshold, List<String> excludedTags) {
        CopyOnWriteArraySet<String> entries = new CopyOnWriteArraySet<>();
        entries.addAll(cache.getStringSet(cacheKey(tag), entries));
        return findBest(entries, query, scoreThreshold, excludedTags);
    }

    /**
     * Iterate cache entries, skip unusable ones, score filter, exclude tagged, return best by strategy.
     */
    private AdCacheBackend.CacheResult findBest(CopyOnWriteArraySet<String> entries, AdCacheBackend.CacheQuery query, long scoreThreshold, List<String> excludedTags) {
        CacheEntry best = null;
        for (String entry : entries) {
            CacheEntry cacheEntry = CacheEntry.fromJson(entry);
            // isUsable rejects expired entries, keyless entries and, when the query asks for it,
            // entries of another version. It then returns true only for entries whose enabled
            // field is false.
            if (!cacheEntry.isUsable(query)) {
                continue;
            }
            // Skip excluded tags
            if (excludedTags != null && cacheEntry.tag != null && excludedTags.contains(cacheEntry.tag)) {
                continue;
            }
            // Skip below score threshold
            if (scoreThreshold > 0 && cacheEntry.timestamp < scoreThreshold) {
                continue;
            }
            // RECENT keeps the highest timestamp and HEAD the highest sequence, with the first
            // entry winning ties. TAIL and any other strategy return the first entry that passes
            // the filters, in the set's iteration order.
            switch (query.getStrategy()) {
                case RECENT:
                    if (best == null || best.timestamp < cacheEntry.timestamp) {
                        best = cacheEntry;
                    }
                    break;
                case HEAD:
                    if (best == null || best.sequence < cacheEntry.sequence) {
                        best = cacheEntry;
                    }
                    break;
                case TAIL:
                default:
                    return new AdCacheBackend.CacheResult(cacheEntry.key, cacheEntry.timestamp, cacheEntry.expireTime, cacheEntry.tag);
            }
        }
        // Returns null when no entry passed the filters. The entry's key field becomes the
        // result's data.
        return best != null ? new AdCacheBackend.CacheResult(best.key, best.timestamp, best.expireTime, best.tag) : null;
    }

    @Override
    public void remove(String tag) {
        cache.remove(cacheKey(tag));
    }

    @Override
    public void clear(AdCacheBackend.CacheQuery query) {
        // Empties the whole shared store, including every other cache key, whatever query is
        // given.
        cache.clear();
    }

    @Override
    public void removeMatching(String tag, AdCacheBackend.CacheQuery query) {
        CopyOnWriteArraySet<String> entries = new CopyOnWriteArraySet<>();
        entries.addAll(cache.getStringSet(cacheKey(tag), entries));
        CopyOnWriteArraySet<String> kept = new CopyOnWriteArraySet<>();
        for (String entry : entries) {
            CacheEntry cacheEntry = CacheEntry.fromJson(entry);
            // Keeps only entries that are still valid. Unlike isUsable, the enabled field plays no
            // part here.
            if (!cacheEntry.isInvalid(query)) {
                kept.add(cacheEntry.toString());
            }
        }
        cache.putStringSet(cacheKey(tag), kept);
    }

    @Override
    public void removeByTag(String tag, String uuid) {
        CopyOnWriteArraySet<String> entries = new CopyOnWriteArraySet<>();
        entries.addAll(cache.getStringSet(cacheKey(tag), entries));
        CopyOnWriteArraySet<String> kept = new CopyOnWriteArraySet<>();
        for (String entry : entries) {
            CacheEntry cacheEntry = CacheEntry.fromJson(entry);
            if (!TextUtils.equals(cacheEntry.tag, uuid)) {
                // Non-matching entries are copied as their original strings, so they are written
                // back byte for byte. Every entry whose tag equals the UUID is dropped, including
                // duplicates.
                kept.add(entry);
            }
        }
        cache.putStringSet(cacheKey(tag), kept);
    }

    @Override
    public void setEnabledByTag(String tag, String uuid, boolean enabled) {
        CopyOnWriteArraySet<String> entries = new CopyOnWriteArraySet<>();
        entries.addAll(cache.getStringSet(cacheKey(tag), entries));
        CopyOnWriteArraySet<String> updated = new CopyOnWriteArraySet<>();
        for (String entry : entries) {
            CacheEntry cacheEntry = CacheEntry.fromJson(entry);
            if (TextUtils.equals(cacheEntry.tag, uuid)) {
                // Only matching entries are re-serialised with the new flag. All others keep their
                // stored string.
                cacheEntry.enabled = enabled;
                updated.add(cacheEntry.toString());
            } else {
                updated.add(entry);
            }
        }
        cache.putStringSet(cacheKey(tag), updated);
    }

    /**
     * Stored form of one cached ad. key holds the encoded ad data, sequence orders entries for the
     * HEAD strategy, and version is 7010 for entries built by the shorter constructor.
     */
    public static class CacheEntry {
        public boolean enabled;
        public String key;
        public long timestamp;
        public long expireTime;
        public String tag;
        public long sequence;
        public int version;
        public CacheEntry(String key, long timestamp, long expireTime, boolean enabled, String tag, long sequence, int version) {
            this.timestamp = timestamp;
            this.expireTime = expireTime;
            this.enabled = enabled;
            this.key = key;
            this.tag = tag;
            this.sequence = sequence;
            this.version = version;
        }
        public CacheEntry(String key, long timestamp, long expireTime, boolean enabled, String tag, long sequence) {
            this(key, timestamp, expireTime, enabled, tag, sequence, 7010);
        }

        public boolean isUsable(AdCacheBackend.CacheQuery query) {
            if (isInvalid(query)) {
                return false;
            } else {
                return !enabled;
            }
        }

        public boolean isInvalid(AdCacheBackend.CacheQuery query) {
            long now = System.currentTimeMillis();
            // Compares expireTime with the current time in milliseconds. A parsed entry without
            // the field gets 0 and is therefore always invalid.
            if (now > expireTime) {
                return true;
            } else if (TextUtils.isEmpty(key)) {
                return true;
            } else {
                // Version is checked only when the query requires the current one. Entries without
                // a stored version parse as 0 and fail this check.
                return query.requiresCurrentVersion() && 7010 != version;
            }
        }

        public static CacheEntry fromJson(String json) {
            // For a field missing from valid JSON, the optX fallback applies, so enabled becomes
            // false. Malformed JSON keeps these initial values instead, with enabled true and an
            // empty key that isInvalid then rejects.
            String key = "", tag = "";
            long timestamp = 0, expireTime = 0, sequence = 0;
            boolean enabled = true;
            int version = 0;
            try {
                JSONObject jsonObject = new JSONObject(json);
                timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 83), 0);
                expireTime = jsonObject.optLong(Decoder.decode(new byte[]{}, 207), 0);
                enabled = jsonObject.optBoolean(Decoder.decode(new byte[]{}, 53), false);
                key = jsonObject.optString(StringDecoder.decode(new byte[]{}, 119), "");
                version = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 35), 0);
                tag = jsonObject.optString(Decoder.decode(new byte[]{}, 66), "");
                sequence = jsonObject.optLong(Decoder.decode(new byte[]{}, 122), 0);
            } catch (JSONException ignored) {}
            return new CacheEntry(key, timestamp, expireTime, enabled, tag, sequence, version);
        }

        @Override
        public String toString() {
            // The field names are decoded separately from those in fromJson, so an entry survives
            // a round trip only if both sides decode to the same names.
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(new byte[]{}, 194), timestamp);
                obj.put(Decoder.decode(new byte[]{}, 202), expireTime);
                obj.put(Decoder.decode(new byte[]{}, 210), enabled);
                obj.put(StringDecoder.decode(new byte[]{}, 80), key);
                obj.put(StringDecoder.decode(new byte[]{}, 198), version);
                obj.put(StringDecoder.decode(new byte[]{}, 62), tag);
                obj.put(Decoder.decode(new byte[]{}, 63), sequence);
            } catch (JSONException ignored) {}
            return obj.toString();
        }
    }
}
