// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.manager.CacheSupport: only the members its callers use.
package com.bytedance.sdk.component.manager;

public class CacheSupport {
    public static long countRecords(int a0, android.content.Context a1, com.bytedance.sdk.component.event.api.RequestContext a2) { return 0; }
    public static boolean supportsPrimary(com.bytedance.sdk.component.cache.api.RequestContext a0) { return false; }
    public static boolean supportsMemory(com.bytedance.sdk.component.cache.api.RequestContext a0) { return false; }
    public static boolean supportsSession(com.bytedance.sdk.component.cache.api.RequestContext a0) { return false; }
    public static boolean supportsUpload(com.bytedance.sdk.component.cache.api.RequestContext a0) { return false; }
    public static boolean supportsQuery(com.bytedance.sdk.component.cache.api.RequestContext a0) { return false; }
    public static boolean supportsExtra(com.bytedance.sdk.component.cache.api.RequestContext a0) { return false; }
}
