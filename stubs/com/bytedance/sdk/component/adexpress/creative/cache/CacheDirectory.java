// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.cache.CacheDirectory: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.cache;

public class CacheDirectory {
    public static java.io.File getRoot() { return null; }
}
