/*
 * Holds a minimum and maximum count whose order the constructor enforces; both factories pass a
 * fixed third value that the constructor accepts but never stores.
 */
package com.bytedance.sdk.component.config;

import com.textguard.runtime.codec.TextDecoder;

public class CacheLimit {
    private int minCount;
    private int maxCount;

    public CacheLimit(int minCount, int maxCount, long disposedTime) {
        // Equal bounds pass, so (3, 3) is kept, while (5, 3) throws.
        if (maxCount < minCount) {
            throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 194));
        } else {
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }


    public static CacheLimit defaults() {
        return new CacheLimit(1, 100, 172800000L);
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getMinCount() {
        return this.minCount;
    }

    public static CacheLimit create(int minCount, int maxCount) {
        return new CacheLimit(minCount, maxCount, 172800000L);
    }
}
