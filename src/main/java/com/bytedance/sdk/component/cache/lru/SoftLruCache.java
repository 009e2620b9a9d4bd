/*
 * Caches values behind soft references in an access-ordered LinkedHashMap and evicts least
 * recently used entries once the summed entry sizes exceed maxSize. get counts hits and misses,
 * drops entries whose referent was cleared, and may build a missing value through create; put
 * stores a value and subtracts the size of any live value it replaced. Both then call trimToSize,
 * which removes entries from the least recently used end until size fits. Subclasses can override
 * create and sizeOf.
 */
package com.bytedance.sdk.component.cache.lru;

import protect.strings.cipher.codec.runtime.Decoder;
import protect.strings.concat.codec.ConcatDecoder;

import com.shield.text.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SoftLruCache<K, V> {
    private int createCount;
    private final LinkedHashMap<K, SoftReference<V>> map;
    private int maxSize;
    private int missCount;
    private int putCount;
    private int size;
    private int hitCount;
    private int evictionCount;

    public SoftLruCache(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 219));
        }
        this.maxSize = i;
        // Access order true makes every get move its key to the tail, so iteration starts at the
        // least recently used entry.
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * Wraps sizeOf and turns a negative size into an IllegalStateException naming the key and
     * value.
     */
    private int safeSizeOf(K k, V v) {
        int sizeOf = sizeOf(k, v);
        if (sizeOf >= 0) {
            return sizeOf;
        }
        StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 68)).append(k);
        throw new IllegalStateException(ConcatDecoder.decodeAppend(new byte[]{}, 16, builder, v));
    }

    @Override
    public final synchronized String toString() {
        int rate;
        int hits = this.hitCount;
        int misses = this.missCount;
        int total = hits + misses;
        // Hit rate in whole percent, 0 before any lookup; 3 hits and 1 miss give 75.
        rate = total != 0 ? (hits * 100) / total : 0;
        return String.format(StringDecoder.decode(new byte[]{}, 159), Integer.valueOf(this.maxSize), Integer.valueOf(this.hitCount), Integer.valueOf(this.missCount), Integer.valueOf(rate));
    }

    public final V get(K k) {
        if (k != null) {
            V v = null;
            synchronized (this) {
                SoftReference<V> softReference = this.map.get(k);
                if (softReference != null) {
                    v = softReference.get();
                    if (v != null) {
                        this.hitCount++;
                        return v;
                    }
                    this.map.remove(k);
                }
                this.missCount++;
            }
            // create runs outside the lock, so another thread may store the same key meanwhile.
            V create = create(k);
            if (create == null) {
                return null;
            }
            synchronized (this) {
                this.createCount++;
                // If that other thread's value is still live it is put back and returned,
                // discarding the created value; otherwise the created value is added to size.
                SoftReference<V> put = this.map.put(k, new SoftReference<>(create));
                if (put != null) {
                    v = put.get();
                }
                if (v != null) {
                    this.map.put(k, put);
                } else {
                    this.size += safeSizeOf(k, create);
                }
            }
            if (v != null) {
                return v;
            }
            trimToSize(this.maxSize);
            return create;
        }
        throw new NullPointerException(Decoder.decode(new byte[]{}, 186));
    }

    public final V put(K k, V v) {
        if (k == null || v == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 255));
        }
        V v2 = null;
        synchronized (this) {
            this.putCount++;
            // The new value's size is added first; a replaced value is subtracted only when its
            // referent is still live.
            this.size += safeSizeOf(k, v);
            SoftReference<V> put = this.map.put(k, new SoftReference<>(v));
            if (put != null) {
                v2 = put.get();
                if (v2 != null) {
                    this.size -= safeSizeOf(k, v2);
                }
            }
        }
        trimToSize(this.maxSize);
        return v2;
    }

    /**
     * Each pass holds the lock for a single eviction, so other threads can run between evictions.
     */
    public void trimToSize(int i) {
        Map.Entry<K, SoftReference<V>> next;
        while (true) {
            synchronized (this) {
                // Negative size, or an empty map with nonzero size, means the bookkeeping no
                // longer matches the map.
                if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                    // size bookkeeping is inconsistent: log it and start over empty
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 152), Decoder.decode(new byte[]{}, 254) + this.size + Decoder.decode(new byte[]{}, 107) + i);
                    this.size = 0;
                    this.map.clear();
                    return;
                } else if (this.size <= i) {
                    return;
                } else {
                    Iterator<Map.Entry<K, SoftReference<V>>> it = this.map.entrySet().iterator();
                    if (!it.hasNext() || (next = it.next()) == null) {
                        return;
                    }
                    K k = next.getKey();
                    SoftReference<V> value = next.getValue();
                    this.map.remove(k);
                    if (value != null) {
                        // When the referent has been cleared, sizeOf receives a null value.
                        this.size -= safeSizeOf(k, value.get());
                    }
                    this.evictionCount++;
                }
            }
        }
    }

    public final void evictAll() {
        // No size is at most -1, so entries are evicted until the map is empty.
        trimToSize(-1);
    }

    /**
     * Returning null makes a miss in get return null without storing anything.
     */
    public V create(K k) {
        return null;
    }

    /**
     * The default of 1 per entry makes maxSize a limit on the entry count.
     */
    public int sizeOf(K k, V v) {
        return 1;
    }
}
