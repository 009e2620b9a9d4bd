// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.services.crypto.CacheConfig: the cipher of a key-value
// store's file, by version (also named common.config and core.config CacheConfig in the first commit). The SDK's cipher
// and key are not in the first commit: text passes through unchanged.
package com.bytedance.sdk.component.services.crypto;

public class CacheConfig {
    private final int version;

    public CacheConfig(int version) { this.version = version; }

    public int getVersion() { return version; }

    public String decrypt(String text) { return text; }

    public String encrypt(String text) { return text; }
}
