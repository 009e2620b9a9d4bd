// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.codec.CacheMapProcessor: only the members its callers use.
package com.bytedance.sdk.component.codec;

public class CacheMapProcessor {
    public CacheMapProcessor() { }
    public <T> T process(java.util.Map a0, com.bytedance.sdk.component.services.crypto.CacheConfig a1, boolean a2) { return null; }
    public <T> T fromStorage(java.util.Map a0, com.bytedance.sdk.component.services.crypto.CacheConfig a1, boolean a2) { return null; }
    public <T> T toStorage(java.util.Map a0, com.bytedance.sdk.component.services.crypto.CacheConfig a1, boolean a2) { return null; }
}
