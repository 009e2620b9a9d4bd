// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.digest.IoUtils: only the members its callers use.
package com.bytedance.sdk.component.image.core.digest;

public class IoUtils {
    public static void closeQuietly(java.io.InputStream a0) { }
    public static void closeQuietly(java.io.ByteArrayOutputStream a0) { }
    public static void closeQuietly(java.io.OutputStream a0) { }
    public static void closeQuietly(com.bytedance.sdk.component.cache.disk.lru.LruCache.Snapshot a0) { }
}
