// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.KeyValueCache: the image engine's byte cache
// (memory or disk), kept in memory; only the members its callers use.
package com.bytedance.sdk.component.image;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyValueCache {
    private final Map<String, byte[]> entries = new ConcurrentHashMap<>();

    public void put(String key, byte[] data) { entries.put(key, data); }
    public byte[] get(String key) { return entries.get(key); }
    public void writeBytes(String key, byte[] data) { put(key, data); }
    public byte[] readBytes(String key) { return get(key); }
}
