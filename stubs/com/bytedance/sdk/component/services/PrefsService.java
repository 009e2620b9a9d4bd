// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.services.PrefsService: only the members its callers use.
package com.bytedance.sdk.component.services;

public class PrefsService {
    public com.bytedance.sdk.component.services.crypto.CacheConfig getConfig(int a0) { return null; }
}
