// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdCacheInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdCacheInfo {
    public AdCacheInfo() { }
    public static void update() { }
    public static void getInstance() { }
    public static int getTimestamp() { return 0; }
}
