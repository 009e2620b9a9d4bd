// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.CacheConfig: only the members its callers use.
package com.bytedance.sdk.component.cache;

public interface CacheConfig {
    java.io.File getDirectory();
    int getMaxEntries();
    boolean isMemoryEnabled();
    boolean isDiskEnabled();
    int getMaxMemoryBytes();
    boolean hasEntryLimit();
    long getMaxDiskBytes();
    boolean isEnabled();
}
