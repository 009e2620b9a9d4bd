// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ResourceLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ResourceLoader {
    public ResourceLoader() { }
    private static final java.util.Map<String, Object> held = new java.util.concurrent.ConcurrentHashMap<>();
    // Objects handed between the SDK's screens by key, in this process.
    public static <T> void store(String key, T value, Class<T> type) { if (key != null && value != null) held.put(key, value); }
    public static <T> T load(String key, Class<T> type) { Object v = key == null ? null : held.get(key); return type.isInstance(v) ? type.cast(v) : null; }
    public static <T> void put(String key, T value, Class<T> type) { store(key, value, type); }
    public static <T> T get(String key, Class<T> type) { return load(key, type); }
    public static void release(String key) { if (key != null) held.remove(key); }
}
