// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.CacheStore: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class CacheStore {
    public CacheStore() { }
    public static <T> T parse(java.lang.Object a0) { return null; }
    public static <T> T parse(java.lang.String a0) { return null; }
}
