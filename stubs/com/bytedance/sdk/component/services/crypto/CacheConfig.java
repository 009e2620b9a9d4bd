// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.services.crypto.CacheConfig: only the members its callers use.
package com.bytedance.sdk.component.services.crypto;

public class CacheConfig {
    public boolean getVersion() { return false; }
    public <T> T decrypt(java.lang.String a0) { return null; }
    public <T> T encrypt(java.lang.String a0) { return null; }
}
