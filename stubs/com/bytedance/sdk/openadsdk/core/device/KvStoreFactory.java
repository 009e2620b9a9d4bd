// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.KvStoreFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class KvStoreFactory {
    public KvStoreFactory() { }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore open(java.lang.String a0) { return null; }
}
