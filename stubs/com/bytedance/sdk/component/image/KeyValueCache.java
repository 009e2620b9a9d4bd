// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.KeyValueCache: only the members its callers use.
package com.bytedance.sdk.component.image;

public class KeyValueCache {
    public KeyValueCache() { }
    public void put(java.lang.String a0, byte[] a1) { }
    public <T> T get(java.lang.String a0) { return null; }
}
