// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.cache.CacheStorage: only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class CacheStorage {
    public static java.io.File getRootDir() { return null; }
}
